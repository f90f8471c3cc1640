package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.likemobile.checkauto.pro.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemsAdapterTest {
    private final List<Object[]> actions = new ArrayList<>();

    @Test
    public void eachItemGetsTheHolderOfItsTypeAndBinds() {
        Application app = RuntimeEnvironment.getApplication();
        ItemsAdapter adapter = new ItemsAdapter(app, new Picasso.Builder(app).build(), (type, data) -> actions.add(new Object[]{type, data}));
        TitledItem retry = new TitledItem("XTA21099012345678", "Нет ответа", 0);
        List<ListItem> items = Arrays.asList(
                new HeaderItem("Заголовок", Gravity.CENTER),
                new DataRowItem("Марка", "Лада", R.style.GibddDetailsKey),
                new HeightItem(12),
                retry,
                new StatusItem(5),
                new BadgeItem("ДТП не найдены", R.drawable.baseline_work_black_24, 0xff00ff00),
                new DividerItem(),
                new VinModeItem("XTA21099012345678", 2),
                new StatusNoteItem(R.color.green, "Оплачен"),
                new ActionButtonItem("XTA21099012345678", 5, R.color.blue_new_expert, "Оформить", true, R.style.GibddBtnDefaultTtyle, Gravity.LEFT, 29),
                new VinItem("XTA21099012345678"));
        adapter.setItems(items);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(items.size(), adapter.getItemCount());

        FrameLayout parent = new FrameLayout(app);
        List<RecyclerView.ViewHolder> holders = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
        }
        assertEquals(TitleGravityViewHolder.class, holders.get(0).getClass());
        assertEquals("Лада", ((TextView) holders.get(1).itemView.findViewById(R.id.value)).getText().toString());
        assertEquals(12, holders.get(2).itemView.getLayoutParams().height);
        assertEquals(app.getString(R.string.gibdd_details_history_one_place_left),
                ((TextView) holders.get(4).itemView.findViewById(R.id.title)).getText().toString());
        assertEquals(TitleActionViewHolder.class, holders.get(9).getClass());

        holders.get(3).itemView.findViewById(R.id.retry).performClick();
        holders.get(7).itemView.findViewById(R.id.retry).performClick();
        assertEquals(0, actions.get(0)[0]);
        assertSame(retry, actions.get(0)[1]);
        assertEquals(2, actions.get(1)[0]);
    }
}
