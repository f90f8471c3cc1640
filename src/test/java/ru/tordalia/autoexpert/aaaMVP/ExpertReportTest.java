package ru.tordalia.autoexpert.aaaMVP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.example.BillingController;
import com.example.PersonInfo;
import com.example.ReportConfig;
import com.example.ReportDao;
import com.example.ReportRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;
import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.aaaMVP.presentation.activity.ExpertReportBuyActivity_mvp;
import ru.tordalia.autoexpert.ui.vin.VinActivity;
import ru.tordalia.autoexpert.utils.ReportGenerateService;
import standin.api.StandInApi;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ExpertReportTest {
    private static final String VIN = "XTA21099043512345";

    @Before
    public void startServer() {
        StandInApi.start();
    }

    /** The served billing client; it notes what the page asks to buy, and test code may make it hold subscriptions (paid). */
    private static final class Store extends BillingProcessor {
        final List<String> held;
        final List<String> asked = new ArrayList<>();

        Store(List<String> held) {
            super(RuntimeEnvironment.getApplication(), null, null);
            this.held = held;
        }

        @Override
        public boolean isSubscribed(String productId) {
            return held.contains(productId) || super.isSubscribed(productId);
        }

        @Override
        public List<String> listOwnedSubscriptions() {
            List<String> owned = new ArrayList<>(held);
            owned.addAll(super.listOwnedSubscriptions());
            return owned;
        }

        @Override
        public boolean subscribe(Activity activity, String productId) {
            asked.add(productId);
            return super.subscribe(activity, productId);
        }
    }

    /** Once the page's billing client is there, the page's billing goes on with this one. */
    private static void useStore(ExpertReportBuyActivity_mvp page, Store store) {
        BillingController billing = (BillingController) page.getBillingProcessor();
        StandInApi.await(() -> ((BehaviorSubject<?>) billing.getQueries().getRxProcessor()).hasValue());
        billing.onResult(store);
    }

    private static ExpertReportBuyActivity_mvp open(Intent intent) {
        return Robolectric.buildActivity(ExpertReportBuyActivity_mvp.class, intent).setup().get();
    }

    /** What the site's GIBDD check (stand-in server) answers for the VIN, handed to the page's script interface as its script does. */
    private static void answerChecks(ExpertReportBuyActivity_mvp page, String vin, String... checks) throws Exception {
        for (String check : checks) {
            String path = check.equals("aiusdtp") ? "dtp" : check.equals("restricted") ? "restrict" : check;
            hand(page, check, post(System.getProperty("checkauto.gibdd.url") + "proxy/check/auto/" + path, "vin=" + vin));
        }
        StandInApi.await(() -> page.findViewById(R.id.expert_report_loading).getVisibility() == View.GONE);
    }

    /**
     * Hands one check's answer to the script interface of the page's GIBDD WebView, once the page has opened it,
     * on a thread of its own as the WebView's script bridge does.
     */
    private static void hand(ExpertReportBuyActivity_mvp page, String check, String answer) throws Exception {
        WebView web = page.findViewById(R.id.webview);
        StandInApi.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        Object script = shadowOf(web).getJavascriptInterface("appVehicleCheck");
        java.lang.reflect.Method onData = script.getClass().getMethod("onData", String.class, String.class);
        Thread bridge = new Thread(() -> {
            try {
                onData.invoke(script, check, answer);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        bridge.start();
        StandInApi.await(() -> !bridge.isAlive());
    }

    private static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return read(c.getInputStream());
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** The start of ReportGenerateService among the services started so far, or null. */
    private static Intent reportService() {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(ReportGenerateService.class.getName())) {
                found = i;
            }
        }
        return found;
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
    }

    /** The user scrolls down to the offer at the end of the page. */
    private static void scrollToTheEnd(ExpertReportBuyActivity_mvp page) {
        page.findViewById(R.id.expert_container).scrollTo(0, Integer.MAX_VALUE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullReportFromTheVinCheckShowsTheServersDataAndUnpaidBuyingEndsWithoutReport() throws Exception {
        VinActivity vinScreen = Robolectric.buildActivity(VinActivity.class).setup().get();
        ((EditText) vinScreen.findViewById(R.id.etVin_AV)).setText(VIN);
        vinScreen.findViewById(R.id.tvCheck_AV).performClick();
        StandInApi.await(() -> StandInApi.latestDialogText().contains("Полный отчет"));
        View full = StandInApi.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), StandInApi.showing("Полный отчет"));
        StandInApi.tap(full);
        Intent next = shadowOf(vinScreen).getNextStartedActivity();
        assertEquals(ExpertReportBuyActivity_mvp.class.getName(), next.getComponent().getClassName());

        ExpertReportBuyActivity_mvp page = open(next);
        answerChecks(page, VIN, "history", "wanted", "aiusdtp", "restricted");
        assertEquals("Отчет по автомобилю " + VIN, text(page, R.id.expert_title));
        assertEquals("ВАЗ 21099", text(page, R.id.expert_marka));
        assertEquals("Последняя регистрация 21.08.2012: " + page.getString(R.string.gibdd_history_operation_06),
                text(page, R.id.expert_last_reg_action));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.expert_history_list)).getAdapter().getItemCount());

        Store store = new Store(Collections.emptyList());
        useStore(page, store);
        scrollToTheEnd(page);
        // Remote config's GIBDD_purchase_version "0": the page buys at once; no price comes from the absent store.
        StandInApi.await(() -> text(page, R.id.get_report_subscr_btn).equals(page.getString(R.string.expert_new_screen_get_report_subscription_btn_text, 0)));
        StandInApi.tap(page.findViewById(R.id.get_report_subscr_btn));
        StandInApi.await(() -> !store.asked.isEmpty());

        assertEquals(Collections.singletonList(ReportConfig.getReportSubscriptionId()), store.asked);
        assertNull(reportService());
        assertFalse(StandInApi.latestDialogText().contains(page.getString(R.string.expert_new_email_hint)));
    }

    @Test
    public void paidUserGetsThePdfOfTheVinGeneratedStoredAndOpened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ExpertReportBuyActivity_mvp page = open(ExpertReportBuyActivity_mvp.Companion.createIntent(app, VIN));
        answerChecks(page, VIN, "history", "wanted", "aiusdtp", "restricted");
        useStore(page, new Store(Collections.singletonList(ReportConfig.getReportSubscriptionId())));

        scrollToTheEnd(page);
        StandInApi.await(() -> text(page, R.id.get_report_subscr_btn).equals(page.getString(R.string.expert_new_screen_get_report_top_btn_text))
                && page.findViewById(R.id.expert_subscribe_hide_element_container).getVisibility() == View.GONE);
        StandInApi.tap(page.findViewById(R.id.get_report_subscr_btn));
        StandInApi.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog email = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) StandInApi.find(email.getWindow().getDecorView(), v -> v instanceof EditText)).setText("user@example.com");
        email.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent[] generate = new Intent[1];
        StandInApi.await(() -> (generate[0] = reportService()) != null);
        Robolectric.buildService(ReportGenerateService.class, generate[0]).create().startCommand(0, 1);

        StandInApi.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        ReportDao reports = new ReportDao(app);
        reports.open();
        List<PersonInfo> rows = reports.getAll();
        reports.close();
        PersonInfo row = rows.get(rows.size() - 1);
        assertEquals("ВАЗ 21099", row.getLastName());
        assertEquals(VIN + "-0", row.getMiddleName());
        assertEquals("user@example.com", row.getEmail());
        String link = row.getAddress();
        String pdf = read(new URL(link).openStream());
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("VIN " + VIN) && pdf.contains("pledges: 1"));
        assertTrue(shadowOf(page).getNextStartedActivity().getDataString().contains(android.net.Uri.encode(link)));
    }

    @Test
    public void aFailedCheckShowsTheErrorWithRetryAndAVinWithoutDataShowsNotFound() throws Exception {
        String vin = "XTA00000000000000";
        ExpertReportBuyActivity_mvp page = open(ExpertReportBuyActivity_mvp.Companion.createIntent(RuntimeEnvironment.getApplication(), vin));
        // The site's page failed: what comes back is no check answer.
        hand(page, "history", "<html>502 Bad Gateway</html>");
        StandInApi.await(() -> page.findViewById(R.id.expert_report_loading).getVisibility() == View.GONE);
        assertEquals(page.getString(R.string.expert_history_error), text(page, R.id.data_error));
        assertEquals("Повторить", text(page, R.id.data_retry));

        Object firstLoad = page.getFullReportHandler().getEmitter();
        StandInApi.tap(page.findViewById(R.id.data_retry));
        assertEquals(View.VISIBLE, page.findViewById(R.id.expert_report_loading).getVisibility());
        StandInApi.await(() -> page.getFullReportHandler().getEmitter() != firstLoad);
        answerChecks(page, vin, "history");
        assertEquals(page.getString(R.string.expert_history_not_found), text(page, R.id.data_error));
        assertEquals("", text(page, R.id.data_retry));
        assertEquals("", text(page, R.id.get_report_subscr_btn));

        // The report server holds no report for it either: the request ends in an error, not a wait.
        ReportRepository reports = page.getFullReportHandler();
        TestObserver<ReportRepository.ReportResponse> report =
                reports.requestReport(new ReportRepository.ReportRequest("user@example.com", vin, reports.getReportData(), "")).test();
        StandInApi.await(() -> report.errorCount() == 1);
    }
}
