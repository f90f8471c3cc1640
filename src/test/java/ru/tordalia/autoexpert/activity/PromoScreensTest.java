package ru.tordalia.autoexpert.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.CheckAutoApp;
import ru.tordalia.autoexpert.ui.vin.VinActivity;
import standin.api.StandInApi;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PromoScreensTest {

    private static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks the view and returns the screen it opens; the current one closes. */
    private static Intent open(Activity from, int button) {
        from.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(from.isFinishing());
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void unpaidTheOffersShowAndTheScreensOpenEachOther() {
        StandInApi.start();
        PromoExpertActivity expert = start(PromoExpertActivity.class);
        assertEquals(View.VISIBLE, expert.findViewById(R.id.expert_pro_container).getVisibility());
        assertEquals(View.VISIBLE, expert.findViewById(R.id.expert_spy_container).getVisibility());
        assertEquals(PromoProVersionActivity.class.getName(), open(expert, R.id.versionPRO).getComponent().getClassName());

        PromoProVersionActivity pro = start(PromoProVersionActivity.class);
        assertEquals(View.VISIBLE, pro.findViewById(R.id.rl_get_spy_container).getVisibility());
        assertEquals(PromoSpionActivity.class.getName(), open(pro, R.id.spion).getComponent().getClassName());

        PromoSpionActivity spion = start(PromoSpionActivity.class);
        assertEquals(View.VISIBLE, spion.findViewById(R.id.rl_get_pro_container).getVisibility());
        assertFalse(CheckAutoApp.isProVersion());
        assertEquals(PromoExpertActivity.class.getName(), open(spion, R.id.exert).getComponent().getClassName());
        assertEquals(VinActivity.class.getName(), open(start(PromoExpertActivity.class), R.id.tvcheck_APC).getComponent().getClassName());
    }

    @Test
    public void buyingWithoutTheStoreEndsWithoutThePurchase() {
        StandInApi.start();
        PromoProVersionActivity pro = start(PromoProVersionActivity.class);
        pro.findViewById(R.id.tvversionPRO).performClick();
        PromoSpionActivity spion = start(PromoSpionActivity.class);
        spion.findViewById(R.id.buySpion).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(pro.isFinishing());
        assertFalse(spion.isFinishing());
        assertTrue(shadowOf(pro.getApplication()).getBroadcastIntents().isEmpty());
    }
}
