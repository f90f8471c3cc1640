/*
 * Shows a web page inside a WebView, choosing the address, toolbar title and settings from the
 * ArgumentType passed in the launching intent. A caller uses start or startWithJsArguments, which
 * put the type and an optional map of per-page strings into the intent. onCreate binds the views,
 * subscribes to rxBus for page-load events, then calls configureForArgumentType to fill url and
 * setupWebView to install the clients and load it. The WebViewClient posts 1 and 2 onto rxBus as
 * pages start and finish, and the subscriber opens or closes progressDialog2 in response. For
 * ROSPODBOR, link taps go through handleUrl and a banner appears after each page finishes.
 */
package ru.tordalia.autoexpert.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.BaseRxActivity;
import com.example.ExternalLinkOpener;
import com.example.Logger;
import com.example.RxBus;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import ru.likemobile.checkauto.pro.R;

public class WebActivity extends BaseRxActivity {

    private String url;
    private String htmlData;

    /**
     * Address used by the ROSPODBOR type; its links are handled by handleUrl.
     */
    private final String baseUrl = "http://inspection-partner.example/app/";

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Every link the WebView is redirected to outside ROSPODBOR is appended here; back navigation
     * uses the WebView's own history instead.
     */
    private List<String> urlHistory = new LinkedList<>();

    public enum ArgumentType {
        MAIN, ROSPODBOR, CARPRICE, DIAGNOSTIC, OTHER, ER_EXAMPLE, DTP, CARTA_DIAGNOSIS, BUY_CAR, PAY
    }

    private ArgumentType argumentType;

    public RxBus rxBus;

    /**
     * Maps a page URL to a string that is handed to loadUrl once a page with exactly that URL
     * finishes loading.
     */
    private HashMap<String, String> jsArguments;

    public static void start(Activity activity, ArgumentType argumentType) {
        startWithJsArguments(activity, argumentType, new HashMap<>());
    }

    /**
     * Does nothing when activity is null. The map must be a HashMap so it can travel as a
     * Serializable extra and be cast back in onCreate.
     */
    public static void startWithJsArguments(Activity activity, ArgumentType argumentType, HashMap<String, String> jsArguments) {
        if (activity != null) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("web_activity_argument_type", argumentType);
            intent.putExtra("web_activity_js_argument", jsArguments);
            activity.startActivity(intent);
        }
    }

    /**
     * Must run after ButterKnife.bind because several cases change webView settings, and before
     * setupWebView because it sets url. Without extras, url and argumentType stay null, and
     * setupWebView then loads nothing.
     */
    private void configureForArgumentType() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            argumentType = (ArgumentType) getIntent().getExtras().getSerializable("web_activity_argument_type");
            // A missing type extra falls back to MAIN.
            if (argumentType == null) {
                argumentType = ArgumentType.MAIN;
            }
            switch (argumentType) {
                case CARTA_DIAGNOSIS:
                    url = "http://techcard-service.example/?utm_source=carchecker&utm_campaign=reklama";
                    setToolbarTitle("Оформление карты ТО");
                    final WebSettings webSettings6 = webView.getSettings();
                    webSettings6.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                    webSettings6.setLoadWithOverviewMode(true);
                    break;
                case MAIN:
                    url = "https://car-checker.example?utm_source=android_app&utm_medium=cpc&utm_campaign=android_app_conversion";
                    setToolbarTitle(getString(R.string.app_name));
                    break;
                case ROSPODBOR:
                    url = baseUrl;
                    setToolbarTitle(getString(R.string.main_screen_menu_outdor_diagnistic));
                    break;
                case CARPRICE:
                    url = getString(R.string.car_price_url);
                    setCloseIcon();
                    setToolbarTitle(getString(R.string.carprice_screen_title));
                    break;
                case DIAGNOSTIC:
                    url = "http://techcard-service.example/?utm_source=carchecker&utm_campaign=reklama";
                    setCloseIcon();
                    setToolbarTitle(getString(R.string.diagnostic_screen_title));
                    break;
                case OTHER:
                    // OTHER reads a URL extra that start and startWithJsArguments never set, so a
                    // caller must add it to the intent itself.
                    url = getIntent().getStringExtra("web_activity_argument_url");
                    final WebSettings webSettings5 = webView.getSettings();
                    webSettings5.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                    webSettings5.setLoadWithOverviewMode(true);
                    break;
                case DTP:
                    url = "http://audahistory.audatex.ru/";
                    setToolbarTitle("Audatex");
                    break;
                case ER_EXAMPLE:
                    url = "https://car-checker.example/example2.html";
                    final WebSettings webSettings4 = webView.getSettings();
                    webSettings4.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                    webSettings4.setLoadWithOverviewMode(true);
                    webSettings4.setSupportZoom(true);
                    webSettings4.setBuiltInZoomControls(true);
                    setToolbarTitle(getString(R.string.expert_example_btn));
                    break;
                case PAY:
                    url = "https://xn--90adear.xn--p1ai/check/fines";
                    setToolbarTitle("Оплата штрафов");
                    final WebSettings webSettings3 = webView.getSettings();
                    webSettings3.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                    webSettings3.setLoadWithOverviewMode(true);
                    break;
                case BUY_CAR:
                    url = getString(R.string.car_price_url);
                    setToolbarTitle(getString(R.string.carprice_screen_title));
                    final WebSettings webSettings2 = webView.getSettings();
                    webSettings2.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                    webSettings2.setLoadWithOverviewMode(true);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // From API 19 on, the WebView is drawn with a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // An intent without this extra gives null, which is replaced by an empty map so
        // onPageFinished can call get without a null check.
        jsArguments = (HashMap<String, String>) getIntent().getSerializableExtra("web_activity_js_argument");

        if (jsArguments == null) {
            jsArguments = new HashMap<>();
        }

        // 1 = page started loading, 2 = page finished loading
        compositeDisposable.add(rxBus.asObservable()
                .subscribe((Consumer<Object>) event -> {
                    // Only Integer events are handled; every other object on the bus is ignored.
                    if (event instanceof Integer) {
                        switch ((Integer) event) {
                            case 1:
                                // The null check keeps redirects, which fire several page starts,
                                // from stacking dialogs; the isFinishing check avoids showing a
                                // window on an activity that is closing.
                                if (!isFinishing() && progressDialog2 == null) {
                                    progressDialog2 = new ProgressDialog(this);
                                    progressDialog2.setMessage("Загрузка...");
                                    progressDialog2.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                    progressDialog2.setCanceledOnTouchOutside(false);
                                    progressDialog2.show();
                                }
                                break;
                            case 2:
                                if (progressDialog2 != null && progressDialog2.isShowing() && !isFinishing()) {
                                    progressDialog2.dismiss();
                                    // Clearing the field lets the next page start create a fresh
                                    // dialog.
                                    progressDialog2 = null;
                                }
                                break;
                        }
                    }
                })
        );
        configureForArgumentType();
        setupWebView(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    private ProgressDialog progressDialog2;

    /**
     * Both clients and all settings are applied before the first load so the first page already
     * reports start and finish events and runs with JavaScript and DOM storage.
     */
    private void setupWebView(String url) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                super.onConsoleMessage(message, lineNumber, sourceID);
                Logger.log("jsLog: %d: %s", lineNumber, message);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView not to load the link itself, so each branch
                // must load it or open it elsewhere.
                if (argumentType == ArgumentType.ROSPODBOR) {
                    handleUrl(view, url);
                } else {
                    urlHistory.add(url);
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // An error code of -1 (WebViewClient.ERROR_UNKNOWN) closes the screen; other
                // errors leave the page in place.
                if (errorCode == -1) {
                    finish();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                rxBus.post(1);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Any exception from posting, the banner or the extra load is printed and
                // swallowed so one failing step never breaks the WebView callback.
                try {
                    rxBus.post(2);
                    if (argumentType == ArgumentType.ROSPODBOR) {
                        showRebyeBanner();
                    }
                    String jsArgument = jsArguments.get(url);
                    if (jsArgument != null) {
                        webView.loadUrl(jsArgument);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setDomStorageEnabled(true);
        // Mixed-content mode and third-party cookie acceptance are only available from API 21,
        // hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // TextUtils.isEmpty treats null as empty, so a missing url simply skips loading.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

        if (!TextUtils.isEmpty(htmlData)) {
            webView.loadData(htmlData, "text/html", "UTF-8");
        }
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity's own pause, mirroring onResume, which resumes
        // it after super.
        webView.onPause();
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.close) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.close);
        // mutate gives this menu its own copy, so tinting it grey does not change the close icon
        // wherever else the shared drawable is used.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_close).mutate();
        drawable.setColorFilter(Color.parseColor("#ff757575"), PorterDuff.Mode.SRC_IN);
        item.setIcon(drawable);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.web_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // CARPRICE always leaves the screen on back, whatever its history; other types leave only
        // when the WebView has no page to return to.
        if (argumentType == ArgumentType.CARPRICE || !webView.canGoBack()) {
            super.onBackPressed();
        } else {
            if (argumentType == ArgumentType.PAY) {
                // Leave the screen instead of going back to the fines start page
                try {
                    // canGoBack was true to get here, so the current index is at least 1 and index
                    // - 1 is a real entry; for example, at index 2 the entry at 1 is checked.
                    String url = webView.copyBackForwardList().getItemAtIndex(webView.copyBackForwardList().getCurrentIndex() - 1).getUrl();
                    String allowUrl = "https://xn--90adear.xn--p1ai/check/fines";
                    // If the previous entry is the fines start page, the activity closes rather
                    // than returning to it.
                    if (allowUrl.equals(url)) {
                        super.onBackPressed();
                        return;
                    }
                } catch (Throwable th) {
                    //nothing
                }
            }
            // Re-checked because the PAY branch may have fallen through after an exception.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed here so its window is not left attached after the activity is
        // gone.
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
        }
        ((ViewGroup) webView.getParent()).removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    private static final String url_tel = "tel:+70000000001";

    private static final String url_vk = "https://m.vk.com/inspection_partner_page";

    private static final String url_fb = "https://m.facebook.com/inspection.partner.page/";

    private static final String url_ok = "https://ok.ru/inspection_partner_page";

    private static final String url_ytube = "https://www.youtube.com/user/inspectionpartnerchannel";

    private static final String url_tor1 = "http://inspection-partner.example/otchets/13275.pdf";

    private static final String url_tor2 = "http://inspection-partner.example/otchets/13274.pdf";

    // Known links are opened outside the WebView, everything else loads inside it
    private void handleUrl(WebView webView, String url) {
        // Matching is by exact string, so any added query or trailing slash falls through to the
        // default and loads inside the WebView.
        switch (url) {
            case url_tel:
                // substring(4) drops the four-character "tel:" prefix, leaving only the number,
                // and Uri.fromParts adds the tel scheme back for the dialer.
                Intent intent = new Intent(
                        Intent.ACTION_DIAL,
                        Uri.fromParts("tel", url_tel.substring(4), null)
                );
                // NEW_TASK starts the dialer in its own task instead of stacking it on this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case url_tor1:
                // The two report files and the four social-page links below are each handed to
                // whatever app handles ACTION_VIEW for that URI.
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url_tor1));
                startActivity(intent2);
                break;
            case url_tor2:
                Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse(url_tor2));
                startActivity(intent3);
                break;
            case url_vk:
                Intent intent4 = new Intent(Intent.ACTION_VIEW, Uri.parse(url_vk));
                startActivity(intent4);
                break;
            case url_fb:
                Intent intent5 = new Intent(Intent.ACTION_VIEW, Uri.parse(url_fb));
                startActivity(intent5);
                break;
            case url_ok:
                Intent intent6 = new Intent(Intent.ACTION_VIEW, Uri.parse(url_ok));
                startActivity(intent6);
                break;
            case url_ytube:
                Intent intent7 = new Intent(Intent.ACTION_VIEW, Uri.parse(url_ytube));
                startActivity(intent7);
                break;
            default:
                webView.loadUrl(url);
                break;
        }
    }

    @BindView(R.id.orangeContainer)
    LinearLayout orangeContainer;

    @BindString(R.string.rebye1)
    String rebye1;

    @BindString(R.string.rebye2)
    String rebye2;

    @BindView(R.id.rebyeText)
    TextView rebyeText;

    /**
     * Called after every ROSPODBOR page finishes, so the banner is rebuilt each time with the same
     * text.
     */
    private void showRebyeBanner() {
        orangeContainer.setVisibility(View.VISIBLE);
        SpannableStringBuilder sb = new SpannableStringBuilder(rebye1)
                .append("\n")
                .append(rebye2);
        // Bold covers characters 0 up to rebye1.length() only; if rebye1 were "Hi", characters 0
        // and 1 would be bold, while the newline and rebye2 stay plain.
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, rebye1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rebyeText.setText(sb);
    }

    @OnClick(R.id.orangeContainer)
    public void clickOnOrangeHeader() {
        // A tap on the banner opens the car_price_url address outside the WebView through
        // ExternalLinkOpener.
        ExternalLinkOpener.openLink(this, getString(R.string.car_price_url));
    }
}
