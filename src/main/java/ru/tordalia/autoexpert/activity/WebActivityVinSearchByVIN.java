package ru.tordalia.autoexpert.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.example.AppPrefs;
import com.example.BaseRxActivity;
import com.example.Logger;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import ru.likemobile.checkauto.pro.R;

/**
 * Looks up a VIN's OSAGO policies on the insurers' (RSA) policy search page in a WebView. The page's
 * answer comes back through the "Rsa" script interface, and the screen finishes with it for the
 * caller's onActivityResult (request code 555): RESULT_OK with extra "result", the policies as a JSON
 * list of OsagoItem, or -2 when the search failed.
 */
public class WebActivityVinSearchByVIN extends BaseRxActivity {

    public static final int REQUEST_CODE = 555;
    public static final int RESULT_FAILED = -2;

    /** One policy as the search lists it. */
    public static class OsagoItem {
        @SerializedName("series")
        public String series;
        @SerializedName("number")
        public String number;
        @SerializedName("insurer")
        public String insurer;
        @SerializedName("type")
        public String type;
    }

    public AppPrefs prefs;

    private String vin;
    private WebView webView;

    public static void start(Activity activity, String vin) {
        Intent intent = new Intent(activity, WebActivityVinSearchByVIN.class);
        intent.putExtra("vin", vin);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_vin_search);
        setToolbarTitle(getString(R.string.vin_search_osago_title));

        vin = getIntent().getStringExtra("vin");
        webView = WebActivityVinSearchByGosnum.openSearchPage(this, new RsaJsInterface(), searchScript(vin), () -> {
        });
    }

    /**
     * Sends the page's policy search with the VIN and hands its answer, a JSON list of policies, to
     * the "Rsa" interface; a failed search hands null.
     */
    static String searchScript(String vin) {
        return "javascript:(function(){"
                + "var x=new XMLHttpRequest();"
                + "x.open('POST','policy/osago',true);"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.timeout=30000;"
                + "x.ontimeout=function(){Rsa.onPolicies(null);};"
                + "x.onerror=function(){Rsa.onPolicies(null);};"
                + "x.onload=function(){Rsa.onPolicies(x.status==200?x.responseText:null);};"
                + "x.send('vin='+encodeURIComponent(" + new Gson().toJson(vin) + "));"
                + "})()";
    }

    /** Called by the page script (on a WebView thread). */
    public class RsaJsInterface {
        @JavascriptInterface
        public void onPolicies(final String policies) {
            Logger.log("RSA policies for %s: %s", vin, policies);
            runOnUiThread(() -> finishWithResult(policies));
        }
    }

    private void finishWithResult(String policies) {
        if (isFinishing()) {
            return;
        }
        hideProgressDialog();
        if (policies == null) {
            setResult(RESULT_FAILED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result", policies));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        webView.removeJavascriptInterface("Rsa");
        super.onDestroy();
    }
}
