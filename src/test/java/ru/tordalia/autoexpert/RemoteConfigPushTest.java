package ru.tordalia.autoexpert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.example.ItemsAdapter;
import com.example.VinItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.activity.FsspActivity;
import ru.tordalia.autoexpert.ui.gibdd.GibddVinResultActivity;
import ru.tordalia.autoexpert.ui.home.MainScreenActivity;
import ru.tordalia.autoexpert.ui.tutorial.TutorialActivity;
import standin.api.StandInApi;
import standin.api.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RemoteConfigPushTest {

    /** From the launcher to the home screen (through the tutorial on the first run); its list once filled. */
    private static RecyclerView.Adapter<?> launchToHome(Host host) {
        host.startLauncher();
        Activity next = host.runUntilNextScreen(15_000);
        if (next instanceof TutorialActivity) {
            ViewPager pager = next.findViewById(R.id.tutorial_pager);
            StandInApi.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
            for (int page = 0; page < pager.getAdapter().getCount(); page++) {
                next.findViewById(R.id.tutorial_next_btn).performClick();
                host.step();
            }
            next = host.runUntilNextScreen(5_000);
        }
        assertTrue(next instanceof MainScreenActivity);
        RecyclerView list = next.findViewById(R.id.recyclerView);
        StandInApi.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return list.getAdapter();
    }

    @Test
    public void splashTakesTheHomeTabsFromTheConfigServerAndTheDefaultsWhileItIsDown() throws Exception {
        StandInApi.start();
        int port = URI.create(System.getProperty(StandInApiServer.URL_SETTING)).getPort();
        StandInApiServer.stop();
        Host host = new Host();
        // Server down: the defaults ("on") show the phone and outdoor entries after the five fixed ones.
        assertEquals(7, launchToHome(host).getItemCount());

        Path data = Files.createTempDirectory("standin-data");
        for (File f : new File(StandInApiServer.DEFAULT_DATA).listFiles()) {
            Files.copy(f.toPath(), data.resolve(f.getName()), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.write(data.resolve("remote_config.json"), "{\"PhoneNumber_Tab\": \"off\", \"Outdoor_Tab\": \"on\"}".getBytes("UTF-8"));
        System.setProperty(StandInApiServer.DATA_SETTING, data.toString());
        try {
            StandInApiServer.start(port);
            // A changed value there: "off" leaves the phone entry out.
            assertEquals(6, launchToHome(host).getItemCount());
        } finally {
            System.clearProperty(StandInApiServer.DATA_SETTING);
        }
        // The server's own values again (as the other tests expect them).
        assertEquals(7, launchToHome(host).getItemCount());
    }

    @Test
    public void subscribingTheCheckedVinEndsAtThePushSdkThatHasNoAppIdHere() {
        String vin = "XTA21099043512345";
        StandInApi.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GibddVinResultActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.vin_data_tag), vin);
        GibddVinResultActivity screen = Robolectric.buildActivity(GibddVinResultActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.webview);
        StandInApi.await(() -> screen.getWebHandler().getModes().contains("history") && shadowOf(web).getWebViewClient() != null);
        // The check page loads and its script answers, as in the WebView (see VinCheckTest).
        shadowOf(web).getWebViewClient().onPageFinished(web, screen.getWebHandler().getResultHandler().checkUrl() + "?rand=1");
        screen.getWebHandler().getWebAppInterface().captchaAvailable("token");
        StandInApi.await(() -> shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().contains("check_auto_history"));
        screen.getWebHandler().getWebAppInterface().onJSData("history", "{\"status\":200,\"RequestResult\":{}}");

        RecyclerView list = screen.findViewById(R.id.recycler);
        ItemsAdapter adapter = (ItemsAdapter) list.getAdapter();
        int[] at = {-1};
        StandInApi.await(() -> {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItems().get(i) instanceof VinItem) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        list.scrollToPosition(at[0]);
        StandInApi.await(() -> list.findViewHolderForAdapterPosition(at[0]) != null);
        StandInApi.tap(list.findViewHolderForAdapterPosition(at[0]).itemView.findViewById(R.id.btnConfirm));

        // OneSignal's init stops without the app id (README): no push token, so the app's failure dialog.
        StandInApi.await(() -> StandInApi.latestDialogText().contains("Не удалось отправить данные"));
    }

    @Test
    public void longPressOnMyChecksShowsTheDebugModulesWhoseLogDialogListsAndSharesTheAppLog() {
        StandInApi.start();
        MainScreenActivity home = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        home.findViewById(R.id.myChecks_button_navigationView).performLongClick();
        String menu = StandInApi.latestDialogText();
        assertTrue(menu, menu.contains("Logs") && menu.contains("Кэш ГИБДД") && menu.contains("Analytics"));

        StandInApi.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dd_button_log));
        AlertDialog log = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(StandInApi.latestDialogText().contains(" D/"));
        StandInApi.tap(log.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("ru.likemobile.checkauto.pro.my.package.name.provider", file.getAuthority());
    }

    @Test
    public void thirdCheckLeftAsksAboutProblemsAndItsRatingMessageOpensTheStorePage() {
        StandInApi.start();
        MainScreenActivity home = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        home.prefs.setCount(2);
        Robolectric.buildActivity(FsspActivity.class).setup().get().onBackPressed();
        StandInApi.await(() -> StandInApi.latestDialogText().contains("Возникли проблемы"));
        StandInApi.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));

        StandInApi.await(() -> StandInApi.latestDialogText().contains("Поставьте нам оценку"));
        StandInApi.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSetRating_FDRM));
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=ru.likemobile.checkauto.pro", store.getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
