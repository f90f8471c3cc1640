package ru.tordalia.autoexpert.ui.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import com.example.PersonInfo;
import com.example.PhoneDao;
import com.example.ReportDao;
import com.example.VinDao;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.activity.PhoneCheckActivity;

/** Job J7: the history of checks, as the app lists, deletes and reopens them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class HistoryActivityTest {
    private static final String OLDER_VIN = "XTA210990Y2766389";
    private static final String NEWER_VIN = "WVWZZZ1KZAW000001";
    private static final String PHONE = "+79001234567";

    @Before
    public void ioInLine() {
        // The DAOs share one helper that each call closes: io work runs in line so no two overlap.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void ioReset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void listsChecksNewestFirstDeletesBySwipeAndOpensAnEntryAgain() throws Exception {
        standin.api.StandInApi.start();
        Context app = RuntimeEnvironment.getApplication();
        VinDao vins = new VinDao(app);
        PhoneDao phones = new PhoneDao(app);
        // The DAOs' helpers are process-wide: start from empty tables whatever ran before.
        standin.api.StandInApi.storeVins();
        standin.api.StandInApi.storePhones();

        // No checks yet: the screen shows its empty text and no rows.
        ActivityController<HistoryActivity> first = Robolectric.buildActivity(HistoryActivity.class).setup();
        RecyclerView list = first.get().findViewById(R.id.recyclerView);
        settle(list, 0);
        assertEquals(View.VISIBLE, first.get().findViewById(R.id.noData_textView_activityMyCheck).getVisibility());
        first.pause().stop().destroy();

        // The checks write through the same DAOs.
        vins.open();
        vins.insertIfAbsent(OLDER_VIN);
        vins.insertIfAbsent(NEWER_VIN);
        vins.close();
        phones.open();
        phones.insert(PHONE, "{}");
        phones.close();

        ActivityController<HistoryActivity> second = Robolectric.buildActivity(HistoryActivity.class).setup();
        list = second.get().findViewById(R.id.recyclerView);
        settle(list, 2);
        assertEquals(Arrays.asList(NEWER_VIN, OLDER_VIN), titles(list));
        assertEquals(View.GONE, second.get().findViewById(R.id.noData_textView_activityMyCheck).getVisibility());

        // A left swipe removes the newest VIN from the list and from the database.
        swipeLeft(list, 0);
        assertEquals(Arrays.asList(OLDER_VIN), titles(list));
        vins.open();
        assertEquals(1, vins.getAll().size());
        vins.close();
        second.pause().stop().destroy();

        // Opened again, the deleted entry stays away; the phone tab lists the phone check.
        ActivityController<HistoryActivity> third = Robolectric.buildActivity(HistoryActivity.class).setup();
        HistoryActivity activity = third.get();
        list = activity.findViewById(R.id.recyclerView);
        settle(list, 1);
        assertEquals(Arrays.asList(OLDER_VIN), titles(list));

        TabLayout tabs = activity.findViewById(R.id.tlChecks_AMC);
        tabs.getTabAt(2).select();
        settle(list, 1);
        assertEquals(Arrays.asList(PHONE), titles(list));

        // Tapping the entry opens the phone check again with what was stored.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneCheckActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("79001234567", next.getStringExtra("phone_tag"));
        third.pause().stop().destroy();
    }

    @Test
    public void aLoadOfATabLeftEarlierDoesNotReplaceTheListShown() {
        standin.api.StandInApi.start();
        standin.api.StandInApi.storeVins(OLDER_VIN);
        standin.api.StandInApi.storePhones(PHONE);

        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // From here io work waits for the test: the phone tab's load ends after the VIN tab's.
        List<Runnable> pending = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(pending::add));
        TabLayout tabs = controller.get().findViewById(R.id.tlChecks_AMC);
        tabs.getTabAt(2).select();
        tabs.getTabAt(0).select();
        for (int i = pending.size() - 1; i >= 0; i--) pending.get(i).run();
        settle(list, 1);
        assertEquals(Arrays.asList(OLDER_VIN), titles(list));
        controller.pause().stop().destroy();
    }

    @Test
    public void aReportTheServerCannotGiveIsToldToTheUser() {
        standin.api.StandInApi.start();
        ReportDao reports = new ReportDao(RuntimeEnvironment.getApplication());
        reports.open();
        for (PersonInfo row : reports.getAll()) reports.deleteById(row.getId());
        // No link kept, and a report id the server holds nothing for.
        reports.insert("Lada 2110", "UNKNOWN-0", 0, "", "");
        reports.close();

        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        ((TabLayout) controller.get().findViewById(R.id.tlChecks_AMC)).getTabAt(3).select();
        settle(list, 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        standin.api.StandInApi.await(() -> "Не удалось загрузить отчет".equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().stop().destroy();
    }

    private static void settle(RecyclerView list, int count) {
        // Loads deliver on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            result.add(((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
        }
        return result;
    }

    private static void swipeLeft(RecyclerView list, int position) throws Exception {
        // The screen's ItemTouchHelper is the list's item decoration; its callback gets the swipe.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(holder, ItemTouchHelper.LEFT);
        settle(list, list.getAdapter().getItemCount());
    }
}
