package ru.tordalia.autoexpert.ui.eosago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.AppPrefs;
import com.example.OsagoRouter;
import com.example.RemoteConfig;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.likemobile.checkauto.pro.R;
import standin.api.StandInApi;

@RunWith(RobolectricTestRunner.class)
@Config(application = OsagoBoardingTest.App.class)
public class OsagoBoardingTest {

    /** Does the app component's part for the boarding screen: its config and OSAGO router. */
    public static class App extends Application implements HasActivityInjector {
        @Override
        public AndroidInjector<Activity> activityInjector() {
            return activity -> {
                OsagoBoardingActivity boarding = (OsagoBoardingActivity) activity;
                boarding.remoteConfigProvider = new RemoteConfig();
                boarding.osagoProvider = router();
            };
        }
    }

    private static OsagoRouter router() {
        Application app = RuntimeEnvironment.getApplication();
        return new OsagoRouter(app, new AppPrefs(app), new RemoteConfig());
    }

    @Test
    public void theOsagoEntryShowsTheBoardingOnceAndThenTheSite() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        router().open(caller);
        Intent first = shadowOf(caller).getNextStartedActivity();
        assertEquals(OsagoBoardingActivity.class.getName(), first.getComponent().getClassName());

        router().open(caller);
        Intent second = shadowOf(caller).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, second.getAction());
        assertEquals(new RemoteConfig().getOsagoUrl(), second.getDataString());
    }

    @Test
    public void theBoardingPagesEndInTheSite() {
        OsagoBoardingActivity boarding = Robolectric.buildActivity(OsagoBoardingActivity.class).setup().get();
        ViewPager pager = boarding.findViewById(R.id.tutorial_pager);
        StandInApi.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);

        TextView next = boarding.findViewById(R.id.tutorial_next_btn);
        for (int i = 0; i < 4; i++) {
            next.performClick();
        }

        Intent site = shadowOf(boarding).getNextStartedActivity();
        assertEquals(new RemoteConfig().getOsagoUrl(), site.getDataString());
        assertTrue(boarding.isFinishing());
    }
}
