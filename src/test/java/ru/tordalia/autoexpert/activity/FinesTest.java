package ru.tordalia.autoexpert.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ApiResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.activity.gibdd.FinesDetailsActivity;
import standin.api.StandInApi;

/** The fines check (home FEE): inputs, the fines list, and paying a fine through a payment agent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FinesTest {

    private static final String REGNUM = "А123ВС";
    private static final String REGREG = "77";
    private static final String STS = "7701123456";

    @Before
    public void startServer() {
        StandInApi.start();
    }

    /** What the site's check page answers for the car (the page script hands this text on). */
    private static String siteAnswer() throws IOException {
        Request request = new Request.Builder()
                .url(FinesDetailsActivity.Companion.gibddUrl() + "proxy/check/fines")
                .post(new FormBody.Builder().add("regnum", REGNUM).add("regreg", REGREG).add("stsnum", STS).build())
                .build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    private static FinesDetailsActivity details() throws IOException {
        return details(siteAnswer());
    }

    private static FinesDetailsActivity details(String answer) {
        Intent intent = new Intent()
                .putExtra("extra_fines", new Gson().fromJson(answer, ApiResponse.class))
                .putExtra("extra_regnum", REGNUM)
                .putExtra("extra_regreg", REGREG)
                .putExtra("extra_sts", STS);
        intent.setClassName("ru.likemobile.checkauto.pro", FinesDetailsActivity.class.getName());
        FinesDetailsActivity activity = Robolectric.buildActivity(FinesDetailsActivity.class, intent).setup().get();
        idle();
        layout(activity.findViewById(R.id.shtraf_list));
        return activity;
    }

    @Test
    public void anEmptyInputShowsTheFieldMessageAndChecksNothing() {
        ShtrafActivity activity = Robolectric.buildActivity(ShtrafActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.shtraf_regnum)).setText(REGNUM);

        activity.findViewById(R.id.shtraf_check).performClick();

        EditText region = activity.findViewById(R.id.shtraf_regreg);
        assertEquals(activity.getString(R.string.shtraf_empty_field), String.valueOf(region.getError()));
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theSitesFinesAreListedWithTheirAmountsAndDates() throws IOException {
        ShtrafActivity activity = Robolectric.buildActivity(ShtrafActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.shtraf_regnum)).setText(REGNUM);
        ((EditText) activity.findViewById(R.id.shtraf_regreg)).setText(REGREG);
        ((EditText) activity.findViewById(R.id.shtraf_sts)).setText(STS);
        activity.findViewById(R.id.shtraf_check).performClick();

        WebView web = activity.findViewById(R.id.webview);
        assertEquals(FinesDetailsActivity.Companion.gibddUrl() + "check/fines", shadowOf(web).getLastLoadedUrl());
        // The page's script posts the form and hands the site's answer to the "Fines" interface.
        ((ShtrafActivity.FinesJsInterface) shadowOf(web).getJavascriptInterface("Fines")).onFinesLoaded(siteAnswer());
        idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinesDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(STS, next.getStringExtra("extra_sts"));
        FinesDetailsActivity details = Robolectric.buildActivity(FinesDetailsActivity.class, next).setup().get();
        idle();
        RecyclerView list = details.findViewById(R.id.shtraf_list);
        layout(list);

        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("500"));
        assertTrue(shown.toString(), shown.contains("1500"));
        assertTrue(shown.toString(), shown.contains("2023-05-14 08:41:00"));
        assertTrue(shown.toString(), shown.contains("ЦАФАП ГИБДД ГУ МВД России по г. Москве"));
    }

    @Test
    public void finesOfAnAnswerWithoutDivisionsAreStillListed() throws IOException {
        JsonObject answer = new Gson().fromJson(siteAnswer(), JsonObject.class);
        answer.remove("divisions");

        List<String> shown = texts(details(answer.toString()).findViewById(R.id.shtraf_list));
        assertTrue(shown.toString(), shown.contains("500"));
        assertTrue(shown.toString(), shown.contains("1500"));
    }

    @Test
    public void payingOpensThePaymentPageWithTheFinesArguments() throws Exception {
        FinesDetailsActivity activity = details();
        RecyclerView list = activity.findViewById(R.id.shtraf_list);
        View pay = list.findViewById(R.id.pay);
        pay.performClick();

        // The payment agents script comes from the site; the page hands the agents on to "Fines".
        WebView web = activity.findViewById(R.id.webview);
        Object fines = null;
        for (int i = 0; i < 100 && fines == null; i++) {
            Thread.sleep(50);
            idle();
            fines = shadowOf(web).getJavascriptInterface("Fines");
        }
        String script = new OkHttpClient().newCall(new Request.Builder()
                .url(FinesDetailsActivity.Companion.gibddUrl() + "proxy/check/fines/payagents.js").build()).execute().body().string();
        String agents = script.substring(script.indexOf('['), script.lastIndexOf(']') + 1);
        ((FinesDetailsActivity.FinesJsInterface) fines).onDataLoad(agents);
        idle();

        RecyclerView agentList = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        layout(agentList);
        assertEquals(2, agentList.getAdapter().getItemCount());
        agentList.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(WebActivity.ArgumentType.PAY, next.getSerializableExtra("web_activity_argument_type"));
        @SuppressWarnings("unchecked")
        Map<String, String> args = (Map<String, String>) next.getSerializableExtra("web_activity_js_argument");
        String js = args.get("https://xn--90adear.xn--p1ai/check/fines");
        assertTrue(js, js.contains("https://bank-a.example/pay/fines"));
        assertTrue(js, js.contains("'name': 'postnum', 'value': \"18810177230514012345\""));
        assertTrue(js, js.contains("'name': 'postsum', 'value': \"500\""));
        assertTrue(js, js.contains("'name': 'postdate', 'value': \"16/05/2023\""));
        assertTrue(js, js.contains("'name': 'regnum', 'value': \"" + REGNUM + "\""));
        assertFalse(js, js.contains("psb.example"));
    }
}
