package ru.tordalia.autoexpert.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.PersonInfo;
import com.example.ReportDao;
import com.example.VinDao;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import ru.likemobile.checkauto.pro.R;

/** Job J14: the older "my checks" screen lists the checks that the app's DAOs stored, deletes by swipe and opens them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MyCheckActivityTest {
    private static final String OLDER_VIN = "XTA210990Y2766389";
    private static final String NEWER_VIN = "WVWZZZ1KZAW000001";
    private static final String PHONE = "79001234567";
    private static final String LINK = "http://127.0.0.1:8765/reports/r-1.pdf";

    @Test
    public void listsStoredChecksDeletesBySwipeAndOpensThem() throws Exception {
        standin.api.StandInApi.start();
        Context app = RuntimeEnvironment.getApplication();
        // The checks are stored as the app stores them, in the same databases HistoryActivity reads.
        standin.api.StandInApi.storeVins(OLDER_VIN, NEWER_VIN);
        standin.api.StandInApi.storePhones(PHONE);
        VinDao vins = new VinDao(app);
        ReportDao reports = new ReportDao(app);
        reports.open();
        for (PersonInfo row : reports.getAll()) reports.deleteById(row.getId());
        reports.insert("Lada 2110", "r-1", 0, "", LINK);
        reports.close();

        ActivityController<MyCheckActivity> controller =
                Robolectric.buildActivity(MyCheckActivity.class, new Intent(app, MyCheckActivity.class)).setup();
        MyCheckActivity activity = controller.get();

        // VIN tab first, newest first; a swipe deletes the row from the list and the database.
        RecyclerView vinList = activity.findViewById(R.id.vin_recyclerView_myCheckActivity);
        assertEquals(Arrays.asList(NEWER_VIN, OLDER_VIN), titles(vinList));
        swipe(vinList, 0);
        assertEquals(Arrays.asList(OLDER_VIN), titles(vinList));
        vins.open();
        assertEquals(1, vins.getAll().size());
        vins.close();

        // Phone tab: a tap opens the phone check with the stored number and answer.
        TabLayout tabs = activity.findViewById(R.id.tlChecks_AMC);
        tabs.getTabAt(1).select();
        RecyclerView phoneList = activity.findViewById(R.id.phone_recyclerView_myCheckActivity);
        assertEquals(View.GONE, vinList.getVisibility());
        assertEquals(Arrays.asList(PHONE), titles(phoneList));
        tap(phoneList, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneCheckActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("phone_tag"));
        assertEquals("{}", next.getStringExtra("perekup_data"));

        // PDF tab: a tap opens the stored report link in the viewer.
        tabs.getTabAt(2).select();
        RecyclerView reportList = activity.findViewById(R.id.report_recyclerView_myCheckActivity);
        assertEquals(Arrays.asList("Lada 2110"), titles(reportList));
        tap(reportList, 0);
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertTrue(next.getDataString(), next.getDataString().contains(android.net.Uri.encode(LINK)));
        controller.pause().stop().destroy();
    }

    @Test
    public void startedOnTheReportsTabTheVinTabShowsTheVinList() {
        standin.api.StandInApi.start();
        Context app = RuntimeEnvironment.getApplication();
        standin.api.StandInApi.storeVins(OLDER_VIN);

        ActivityController<MyCheckActivity> controller = Robolectric.buildActivity(MyCheckActivity.class,
                new Intent(app, MyCheckActivity.class).putExtra("reports_tab", 2)).setup();
        TabLayout tabs = controller.get().findViewById(R.id.tlChecks_AMC);
        assertEquals(2, tabs.getSelectedTabPosition());
        tabs.getTabAt(0).select();
        RecyclerView vinList = controller.get().findViewById(R.id.vin_recyclerView_myCheckActivity);
        assertEquals(View.VISIBLE, vinList.getVisibility());
        assertEquals(Arrays.asList(OLDER_VIN), titles(vinList));
        controller.pause().stop().destroy();
    }

    private static List<String> titles(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            result.add(((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
        }
        return result;
    }

    private static void tap(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void swipe(RecyclerView list, int position) throws Exception {
        // The screen's ItemTouchHelper is the list's item decoration; its callback gets the swipe.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
    }
}
