package ru.tordalia.autoexpert.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import com.example.RxBus;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import ru.likemobile.checkauto.pro.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = WebActivityTest.App.class)
public class WebActivityTest {

    /** Does the app component's part for this screen: its bus. */
    public static class App extends Application implements HasActivityInjector {
        @Override
        public AndroidInjector<Activity> activityInjector() {
            return activity -> ((WebActivity) activity).rxBus = new RxBus();
        }
    }

    private static WebActivity open(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static String loadedUrl(WebActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void outdoorDiagnosticsOpensThePartnerPageWithItsTitle() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(caller, WebActivity.ArgumentType.ROSPODBOR);
        Intent started = shadowOf(caller).getNextStartedActivity();

        WebActivity activity = open(started);

        assertEquals("http://inspection-partner.example/app/", loadedUrl(activity));
        assertEquals(activity.getString(R.string.main_screen_menu_outdor_diagnistic),
                ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void argumentsWithoutATypeOpenTheMainPageAndNoArgumentsOpenNothing() {
        Intent withoutType = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_activity_js_argument", new HashMap<String, String>());
        assertEquals("https://car-checker.example?utm_source=android_app&utm_medium=cpc&utm_campaign=android_app_conversion",
                loadedUrl(open(withoutType)));

        assertNull(loadedUrl(open(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class))));
    }

    @Test
    public void comingBackToTheScreenKeepsThePageTheUserOpened() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_activity_argument_type", WebActivity.ArgumentType.DIAGNOSTIC);
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        WebView webView = controller.get().findViewById(R.id.webView);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://techcard-service.example/order");

        controller.pause().resume();

        assertEquals("http://techcard-service.example/order", loadedUrl(controller.get()));
    }

    @Test
    public void theOutdoorPageShowsThePartnerBannerWhenLoaded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_activity_argument_type", WebActivity.ArgumentType.ROSPODBOR);
        WebActivity activity = open(intent);
        WebView webView = activity.findViewById(R.id.webView);

        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://inspection-partner.example/app/");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.orangeContainer).getVisibility());
    }
}
