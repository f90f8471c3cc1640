package ru.tordalia.autoexpert.ui.vin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.example.BadgeItem;
import com.example.DamagePointsItem;
import com.example.ItemsAdapter;
import com.example.ListItem;
import com.example.PeriodItem;
import com.example.PictureViewHolder;
import com.example.VinDao;
import com.example.VinRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.activity.gibdd.jsinterface.WebAppInterface;
import ru.tordalia.autoexpert.ui.camera.CameraActivity;
import ru.tordalia.autoexpert.ui.gibdd.GibddVinResultActivity;
import standin.api.StandInApi;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VinCheckTest {
    private static final String VIN = "XTA21099043512345";

    @Before
    public void startServer() {
        StandInApi.start();
    }

    private static VinActivity vinScreen() {
        return Robolectric.buildActivity(VinActivity.class).setup().get();
    }

    private static List<String> badges(GibddVinResultActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler);
        List<String> texts = new ArrayList<>();
        for (ListItem item : ((ItemsAdapter) list.getAdapter()).getItems()) {
            if (item instanceof BadgeItem) {
                texts.add(((BadgeItem) item).getText());
            }
        }
        return texts;
    }

    private static GibddVinResultActivity resultScreenFor(String vin) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, GibddVinResultActivity.class)
                .putExtra(app.getString(R.string.vin_data_tag), vin);
        return Robolectric.buildActivity(GibddVinResultActivity.class, intent).setup().get();
    }

    @Test
    public void vinHeldByTheServerOpensItsResultWithTheApiSections() throws Exception {
        VinActivity screen = vinScreen();
        ((EditText) screen.findViewById(R.id.etVin_AV)).setText(VIN);
        screen.findViewById(R.id.tvCheck_AV).performClick();

        // The server holds owner data for this VIN, so the code first offers the report types.
        StandInApi.await(() -> StandInApi.latestDialogText().contains("Экспресс отчет"));
        clickDialogText("Экспресс отчет");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GibddVinResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(VIN, next.getStringExtra(screen.getString(R.string.vin_data_tag)));

        VinDao history = new VinDao(screen);
        history.open();
        List<String> saved = new ArrayList<>();
        for (VinRecord record : history.getAll()) {
            saved.add(record.getVin());
        }
        history.close();
        assertTrue(saved.contains(VIN));

        GibddVinResultActivity result = Robolectric.buildActivity(GibddVinResultActivity.class, next).setup().get();
        StandInApi.await(() -> badges(result).containsAll(java.util.Arrays.asList(
                "Найден залог", "Данные найдены", "Отзывался автопроизводиетелем", "Найдены записи ТО", "Пробег найден")));

        // The page's script hands over the site's answers (stand-in server) for the history and accident checks.
        WebView web = result.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, result.getWebHandler().getResultHandler().checkUrl() + "?rand=1");
        result.getWebHandler().getWebAppInterface().captchaAvailable("token");
        for (String check : new String[]{"history", "dtp"}) {
            StandInApi.await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("check_auto_" + check));
            URL site = new URL(System.getProperty("checkauto.gibdd.url") + "proxy/check/auto/" + check + "?vin=" + VIN);
            try (Scanner answer = new Scanner(site.openStream(), "UTF-8")) {
                result.getWebHandler().getWebAppInterface().onJSData(check.equals("dtp") ? "aiusdtp" : check, answer.useDelimiter("\\A").next());
            }
        }
        StandInApi.await(() -> badges(result).contains("1 ДТП"));
        RecyclerView list = result.findViewById(R.id.recycler);
        List<ListItem> items = ((ItemsAdapter) list.getAdapter()).getItems();
        int scheme = 0;
        while (!(items.get(scheme) instanceof DamagePointsItem)) {
            scheme++;
        }
        list.scrollToPosition(scheme);
        int row = scheme;
        StandInApi.await(() -> list.findViewHolderForAdapterPosition(row) instanceof PictureViewHolder);
    }

    @Test
    public void malformedVinShowsTheCodesErrorAndStays() {
        VinActivity screen = vinScreen();
        EditText field = screen.findViewById(R.id.etVin_AV);
        field.setText("XTA_2109");
        screen.findViewById(R.id.tvCheck_AV).performClick();

        assertEquals(screen.getString(R.string.hint_number_vin_not_correct), String.valueOf(field.getError()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void ownershipAnswerHandedToTheScriptInterfaceShowsInTheOwnershipSection() {
        GibddVinResultActivity screen = resultScreenFor("Z8T4C5FS9BM005269");
        StandInApi.await(() -> screen.getWebHandler().getModes().contains("history")
                && shadowOf((WebView) screen.findViewById(R.id.webview)).getWebViewClient() != null);
        WebView web = screen.findViewById(R.id.webview);
        // The page loads and its captcha script answers, as the WebView would.
        shadowOf(web).getWebViewClient().onPageFinished(web, screen.getWebHandler().getResultHandler().checkUrl() + "?rand=1");
        WebAppInterface page = screen.getWebHandler().getWebAppInterface();
        page.captchaAvailable("token");
        StandInApi.await(() -> shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().contains("check_auto_history"));

        page.onJSData("history", "{\"status\":200,\"RequestResult\":{\"ownershipPeriods\":{\"ownershipPeriod\":["
                + "{\"simplePersonType\":\"Natural\",\"lastOperation\":\"11\",\"from\":\"2011-06-01T00:00:00.000+04:00\",\"to\":\"2015-02-10T00:00:00.000+03:00\"},"
                + "{\"simplePersonType\":\"Legal\",\"lastOperation\":\"16\",\"from\":\"2015-02-10T00:00:00.000+03:00\"}]}}}");

        RecyclerView list = screen.findViewById(R.id.recycler);
        StandInApi.await(() -> {
            int periods = 0;
            for (ListItem item : ((ItemsAdapter) list.getAdapter()).getItems()) {
                if (item instanceof PeriodItem) {
                    periods++;
                }
            }
            return periods == 2;
        });
    }

    @Test
    public void cameraIconOpensTheCameraAndItsVinFillsTheField() {
        VinActivity screen = vinScreen();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.camera_icon).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(1000, opened.requestCode);

        EditText field = screen.findViewById(R.id.etVin_AV);
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        assertEquals("", field.getText().toString());

        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putExtra("vin", VIN));
        assertEquals(VIN, field.getText().toString());
        assertEquals("Не забудьте проверить распознанный VIN", String.valueOf(field.getError()));
    }

    private static void clickDialogText(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View button = StandInApi.find(root, StandInApi.showing(text));
        button.performClick();
        StandInApi.await(() -> true);
    }
}
