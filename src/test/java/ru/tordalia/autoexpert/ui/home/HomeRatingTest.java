package ru.tordalia.autoexpert.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import ru.likemobile.checkauto.pro.R;
import standin.api.StandInApi;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class HomeRatingTest {

    @Test
    public void highRatingOpensTheStorePageLowRatingAsksForFeedbackAndResetsTheBar() {
        StandInApi.start();
        Application app = RuntimeEnvironment.getApplication();
        MainScreenActivity home = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        RatingBar bar = home.findViewById(R.id.ratingBar);

        bar.setRating(5f);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=ru.likemobile.checkauto.pro", store.getDataString());

        bar.setRating(2f);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(StandInApi.latestDialogText().contains("Напишите нам"));
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bar.getProgress());
        Intent mail = shadowOf(home).getNextStartedActivity();
        if (mail == null) {
            mail = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(mail);
    }
}
