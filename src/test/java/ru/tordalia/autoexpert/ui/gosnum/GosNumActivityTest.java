package ru.tordalia.autoexpert.ui.gosnum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.activity.WebActivityVinSearchByGosnum;
import ru.tordalia.autoexpert.dialogs.BaseDesignAppDialog;
import ru.tordalia.autoexpert.ui.gibdd.GibddVinResultActivity;
import standin.api.StandInApi;

/** The plate check (J2): plate entry and its limit, the found-car dialog and its VIN action, the RSA search's answer. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GosNumActivityTest {

    @Before
    public void startServer() {
        StandInApi.start();
    }

    private static GosNumActivity screen(String plate) {
        GosNumActivity activity = Robolectric.buildActivity(GosNumActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etGosNum_AV)).setText(plate);
        return activity;
    }

    private static void check(GosNumActivity activity) {
        activity.findViewById(R.id.tvCheck_AV).performClick();
    }

    /** The found-car / not-found dialog (BaseDesignAppDialog) once shown. */
    private static View dialog(GosNumActivity activity) {
        StandInApi.await(() -> activity.getSupportFragmentManager().findFragmentByTag(BaseDesignAppDialog.class.getName()) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(BaseDesignAppDialog.class.getName()).getView();
    }

    @Test
    public void aPlateHeldByTheServerFindsItsVinAndOpensItsResult() {
        GosNumActivity activity = screen("А123ВС77");
        check(activity);

        View dialog = dialog(activity);
        assertTrue(StandInApi.textOf(dialog), StandInApi.textOf(dialog).contains("XTA21099043512345"));
        StandInApi.find(dialog, StandInApi.showing(activity.getString(R.string.open_vin_ckecks_after_gos_num_vin_btn))).performClick();

        Intent[] next = new Intent[1];
        StandInApi.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(GibddVinResultActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(String.valueOf(next[0].getExtras()), String.valueOf(next[0].getExtras()).contains("XTA21099043512345"));
    }

    @Test
    public void aPlateInAWrongFormatShowsTheFieldError() {
        GosNumActivity activity = screen("12АБВ");
        check(activity);

        EditText field = activity.findViewById(R.id.etGosNum_AV);
        assertEquals(activity.getString(R.string.hint_gos_num_not_correct), String.valueOf(field.getError()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.getCheckLimitDialog().isShowing());
    }

    @Test
    public void theThirtyFirstCheckWithinTheMinuteShowsTheLimitDialog() {
        GosNumActivity activity = screen("А123ВС77");
        for (int i = 0; i < 30; i++) {
            check(activity);
        }
        assertFalse(activity.getCheckLimitDialog().isShowing());

        check(activity);

        assertTrue(activity.getCheckLimitDialog().isShowing());
        assertTrue(StandInApi.latestDialogText(), StandInApi.latestDialogText()
                .contains(activity.getString(R.string.gosnum_check_limit_dialog_text, 60L)));
    }

    @Test
    public void leavingTheScreenAfterACheckStopsTheLimitCountdown() {
        ActivityController<GosNumActivity> screen = Robolectric.buildActivity(GosNumActivity.class).setup();
        ((EditText) screen.get().findViewById(R.id.etGosNum_AV)).setText("А123ВС77");
        check(screen.get());
        dialog(screen.get());

        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void anUnknownPlateGoesToTheRsaSearchAndShowsNotFound() {
        GosNumActivity activity = screen("Х999ХХ99");
        check(activity);

        ShadowActivity.IntentForResult[] search = new ShadowActivity.IntentForResult[1];
        StandInApi.await(() -> (search[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        assertEquals(WebActivityVinSearchByGosnum.class.getName(), search[0].intent.getComponent().getClassName());
        assertEquals(555, search[0].requestCode);

        // The search page's script hands the site's answer (404 for this plate) to the "Rsa" interface.
        WebActivityVinSearchByGosnum web = Robolectric.buildActivity(WebActivityVinSearchByGosnum.class, search[0].intent).setup().get();
        WebView webView = web.findViewById(R.id.webview);
        ((WebActivityVinSearchByGosnum.RsaJsInterface) shadowOf(webView).getJavascriptInterface("Rsa")).onResult("notfound", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertEquals("Х999ХХ99", shadowOf(web).getResultIntent().getStringExtra("gosnum"));

        shadowOf(activity).receiveResult(search[0].intent, Activity.RESULT_OK, shadowOf(web).getResultIntent());
        String shown = StandInApi.textOf(dialog(activity));
        assertTrue(shown, shown.contains(activity.getString(R.string.bad_carinfo_dialog_text))
                || shown.contains(activity.getString(R.string.bad_carinfo_dialog_text_old)));
    }
}
