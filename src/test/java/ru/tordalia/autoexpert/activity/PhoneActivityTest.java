package ru.tordalia.autoexpert.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.example.PhoneDao;
import com.example.UserRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ru.likemobile.checkauto.pro.R;
import standin.api.StandInApi;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PhoneActivityTest {

    private Application app;

    @Before
    public void setUp() {
        StandInApi.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Enters the number on the phone screen, taps the check and returns the screen it starts (or null). */
    private Intent check(String phone) {
        PhoneActivity entry = Robolectric.buildActivity(PhoneActivity.class, PhoneActivity.createIntent(app)).setup().get();
        ((EditText) entry.findViewById(R.id.etPhone_AP)).setText(phone);
        StandInApi.tap(entry.findViewById(R.id.tvCheck_AP));
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void aNumberHeldListsItsAdvertsAndIsSaved() {
        Intent next = check("+79001234567");
        PhoneCheckActivity result = Robolectric.buildActivity(PhoneCheckActivity.class, next).setup().get();
        RecyclerView list = result.findViewById(R.id.answer_recyclerView);

        StandInApi.await(() -> list.getAdapter().getItemCount() > 0);
        // protected-phone warning, statistics title, statistics, adverts title, three adverts
        assertEquals(7, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        String statistics = StandInApi.textOf(list.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(statistics, statistics.contains("Объявлений: 3"));
        assertTrue(statistics, statistics.contains("Ford Focus, Kia Rio, Lada 2109"));

        PhoneDao dao = new PhoneDao(app);
        dao.open();
        List<UserRecord> saved = dao.getAll();
        dao.close();
        assertEquals("79001234567", saved.get(saved.size() - 1).getPhone());
    }

    @Test
    public void aNumberNotHeldShowsNoDataAndReturnsToTheEntry() {
        PhoneCheckActivity result = Robolectric.buildActivity(PhoneCheckActivity.class, check("+79990000000")).setup().get();

        StandInApi.await(() -> StandInApi.latestDialogText().contains(app.getString(R.string.info_dialog_phone_check_no_data_text)));
        StandInApi.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent back = shadowOf(result).getNextStartedActivity();
        assertEquals(PhoneActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("79990000000", back.getStringExtra("phone_tag"));
    }

    @Test
    public void anEmptyNumberIsRefused() {
        PhoneActivity entry = Robolectric.buildActivity(PhoneActivity.class, PhoneActivity.createIntent(app)).setup().get();
        StandInApi.tap(entry.findViewById(R.id.tvCheck_AP));

        assertEquals(app.getString(R.string.fail_phone), String.valueOf(((EditText) entry.findViewById(R.id.etPhone_AP)).getError()));
        assertNull(shadowOf(entry).getNextStartedActivity());
    }
}
