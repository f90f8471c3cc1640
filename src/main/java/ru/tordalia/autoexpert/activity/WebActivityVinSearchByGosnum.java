package ru.tordalia.autoexpert.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.AppPrefs;
import com.example.BaseRxActivity;
import com.example.Logger;
import com.google.gson.Gson;

import ru.likemobile.checkauto.pro.R;

/**
 * Looks up the VIN of a registration number on the insurers' (RSA) policy search page in a WebView.
 * The page's answer comes back through the "Rsa" script interface, and the screen finishes with it
 * for the caller's onActivityResult (request code 555): extras "result" (the VIN or body number, or
 * "notfound", "error", "rsa timeout", "bad captcha"), "gosnum" and "resultBodyNumber".
 */
public class WebActivityVinSearchByGosnum extends BaseRxActivity {

    public static final int REQUEST_CODE = 555;

    /** The setting (a system property) that points the search page elsewhere, e.g. at a local server. */
    static final String URL_SETTING = "checkauto.rsa.url";
    static final String DEFAULT_URL = "https://dkbm-web.autoins.ru/dkbm-web-1.0/";

    public AppPrefs prefs;

    private String gosNum;
    private String pageUrl;
    private WebView webView;

    public static void start(Activity activity, String gosNum) {
        Intent intent = new Intent(activity, WebActivityVinSearchByGosnum.class);
        intent.putExtra("gosnum", gosNum);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_vin_search);
        setToolbarTitle(getString(R.string.vin_search_by_gosnum_title));

        gosNum = getIntent().getStringExtra("gosnum");
        pageUrl = pageUrl();

        String cookie = prefs.getCookie(pageUrl);
        if (!TextUtils.isEmpty(cookie)) {
            CookieManager.getInstance().setCookie(pageUrl, cookie);
        }
        // The site's session cookie is kept between searches.
        webView = openSearchPage(this, new RsaJsInterface(), searchScript(gosNum),
                () -> prefs.saveCookie(pageUrl, CookieManager.getInstance().getCookie(pageUrl)));
    }

    /** The search page's address: the setting's base, else the site's. */
    static String pageUrl() {
        return System.getProperty(URL_SETTING, DEFAULT_URL) + "policy";
    }

    /**
     * Opens the search page in the screen's WebView with the page's scripts and the "Rsa" interface
     * enabled, behind the loading dialog. Each finished load runs onLoaded; the first then runs the
     * search script.
     */
    static WebView openSearchPage(BaseRxActivity screen, Object rsaInterface, final String script, final Runnable onLoaded) {
        WebView webView = screen.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(rsaInterface, "Rsa");
        webView.setWebViewClient(new WebViewClient() {
            private boolean searchStarted;

            @Override
            public void onPageFinished(WebView view, String url) {
                onLoaded.run();
                if (!searchStarted) {
                    searchStarted = true;
                    view.loadUrl(script);
                }
            }
        });
        screen.showProgressDialog(screen.getString(R.string.loading_data), screen);
        webView.loadUrl(pageUrl());
        return webView;
    }

    /**
     * Sends the search form of the loaded page with the number and hands its answer to the "Rsa"
     * interface: {"vin": ..., "bodyNumber": ...}, 404 for an unknown number, 429 for a captcha.
     */
    static String searchScript(String gosNum) {
        return "javascript:(function(){"
                + "var x=new XMLHttpRequest();"
                + "x.open('POST','policy/search',true);"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.timeout=30000;"
                + "x.ontimeout=function(){Rsa.onResult('rsa timeout',false);};"
                + "x.onerror=function(){Rsa.onResult('error',false);};"
                + "x.onload=function(){"
                + "if(x.status==404){Rsa.onResult('notfound',false);return;}"
                + "if(x.status==429){Rsa.onResult('bad captcha',false);return;}"
                + "try{var r=JSON.parse(x.responseText);"
                + "if(r.vin){Rsa.onResult(r.vin,false);}"
                + "else if(r.bodyNumber){Rsa.onResult(r.bodyNumber,true);}"
                + "else{Rsa.onResult('notfound',false);}"
                + "}catch(e){Rsa.onResult('error',false);}};"
                + "x.send('gosnum='+encodeURIComponent(" + new Gson().toJson(gosNum) + "));"
                + "})()";
    }

    /** Called by the page script (on a WebView thread). */
    public class RsaJsInterface {
        @JavascriptInterface
        public void onResult(final String result, final boolean bodyNumber) {
            Logger.log("RSA search for %s: %s", gosNum, result);
            runOnUiThread(() -> finishWithResult(result, bodyNumber));
        }
    }

    private void finishWithResult(String result, boolean bodyNumber) {
        if (isFinishing()) {
            return;
        }
        hideProgressDialog();
        Intent data = new Intent();
        data.putExtra("result", result);
        data.putExtra("gosnum", gosNum);
        data.putExtra("resultBodyNumber", bodyNumber);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        webView.removeJavascriptInterface("Rsa");
        super.onDestroy();
    }
}
