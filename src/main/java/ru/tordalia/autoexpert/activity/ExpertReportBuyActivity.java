/*
 * Presents a purchase screen for an expert report built from a HistoryResponse in the launching
 * Intent: a title, the date, the vehicle model, the ownership history, a list of benefits and two
 * price buttons. onCreate wires a PdfPathResolver to a PurchaseManager and registers its "Load"
 * receiver before populateViews fills the screen, and onDestroy unregisters and releases it. The
 * top price button only scrolls to the bottom, where the bottom button passes the typed email and
 * the history to the resolver and requests the report. Billing initialization refreshes both price
 * labels, and activity results go to the resolver before the superclass.
 */
package ru.tordalia.autoexpert.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.tordalia.autoexpert.adapter.CheckTextAdapter;
import ru.tordalia.autoexpert.adapter.HistoryAutoAdapter;
import ru.tordalia.autoexpert.billing.PurchaseListener;
import ru.tordalia.autoexpert.billing.PurchaseManager;
import ru.tordalia.autoexpert.billing.model.Product;
import ru.tordalia.autoexpert.presenter.PdfPathResolver;
import ru.tordalia.autoexpert.dialogs.DialogActionListener;
import ru.tordalia.autoexpert.dialogs.DialogBuilder;
import ru.tordalia.autoexpert.model.history.HistoryResponse;
import ru.tordalia.autoexpert.model.history.RequestResult;
import ru.tordalia.autoexpert.utils.DateUtils;
import ru.tordalia.autoexpert.utils.DialogUtils;
import ru.likemobile.checkauto.pro.R;

public class ExpertReportBuyActivity extends BaseActivity {

    @BindView(R.id.expert_container) NestedScrollView scrollView;
    @BindView(R.id.expert_title) TextView title;
    @BindView(R.id.expert_subtitle) TextView subtitle;
    @BindView(R.id.expert_marka) TextView marka;
    @BindView(R.id.expert_history_list) RecyclerView historyList;
    @BindView(R.id.expert_last_reg_action) TextView lastAction;
    @BindView(R.id.expert_profit_list) RecyclerView profitList;
    @BindView(R.id.expert_email) EditText emailEt;
    @BindView(R.id.expert_site_link) TextView siteLink;
    @BindView(R.id.expert_get_report_top_btn) TextView buyBtnTop;
    @BindView(R.id.expert_get_report_bottom_btn) TextView buyBtnBottom;
    @BindString(R.string.expert_new_link) String link;
    @BindString(R.string.expert_new_link_text) String linkText;

    /**
     * Created in onCreate before populateViews, which calls setHistory on it.
     */
    private PdfPathResolver presenter;
    private PurchaseManager billing;
    private HistoryResponse history;
    private String carNumber;
    private HistoryAutoAdapter historyAdapter;
    private CheckTextAdapter profitAdapter;

    /**
     * Purchases are forwarded only when the presenter exists, errors are logged with a stack trace
     * when one is given, and updates are ignored.
     */
    private PurchaseListener billingListener = new PurchaseListener() {
        @Override
        public void onProductPurchased(String productId, Product product) {
            Log.e("TAG", "onProductPurchased: " + productId);
            if (presenter != null) {
                presenter.onProductPurchased(productId, product);
            }
        }

        @Override
        public void onBillingError(int errorCode, Throwable error) {
            Log.e("TAG", "onBillingError: " + errorCode);
            if (error != null) {
                error.printStackTrace();
            }
        }

        // Tells the presenter that billing is ready, then reruns refreshPrices so both buttons are
        // relabelled with the current result of getPriceText.
        @Override
        public void onBillingInitialized() {
            Log.e("TAG", "onBillingInitialized");
            presenter.onBillingInitialized();
            refreshPrices();
        }

        @Override
        public void onBillingUpdated() {

        }
    };

    /**
     * Uses the same extra keys that CarByNumberCheckActivity reads; this activity itself reads
     * only "HistoryResponse" and "carNumber".
     */
    public static Intent createIntent(Context context, HistoryResponse response,
                                      String carNumber, String photoUrl) {
        return new Intent(context, ExpertReportBuyActivity.class)
                .putExtra("HistoryResponse", response)
                .putExtra("carNumber", carNumber)
                .putExtra("photoCar", photoUrl);
    }

    private void populateViews() {
        // Only the link part of the text is coloured
        String middleText = linkText + " " + link;
        Spannable spannableText = new SpannableString(middleText);
        spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.pdf_report_button)),
                linkText.length(), middleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        siteLink.setText(spannableText, TextView.BufferType.SPANNABLE);

        // With no history, every text view except the site link keeps its layout text and neither
        // list gets an adapter.
        if (history != null) {
            presenter.setHistory(history);
            RequestResult result = history.getRequestResult();
            // An empty or null carNumber falls back to the VIN stored in the history.
            if (!TextUtils.isEmpty(carNumber)) {
                title.setText(getString(R.string.expert_new_screen_title, carNumber));
            } else {
                title.setText(getString(R.string.expert_new_screen_title, history.getVin()));
            }
            // The subtitle shows the moment the screen was filled, formatted with the given
            // pattern, not a time taken from the history.
            subtitle.setText(getString(R.string.expert_new_screen_subtitle, DateUtils.formatCurrentDate("dd.MM.yyyy в HH:mm")));
            marka.setText(result.getVehicle().getModel());

            historyAdapter = new HistoryAutoAdapter(this, history);
            historyList.setAdapter(historyAdapter);
            // Reads the last ownership period only when the list holds at least one entry. For
            // example, a size of 3 reads index 2.
            int size = result.getOwnershipPeriods().getOwnershipPeriods().size();
            if (size > 0) {
                lastAction.setText(getString(R.string.expert_new_screen_last_action,
                        result.getOwnershipPeriods().getOwnershipPeriods().get(size - 1).getFrom(),
                        result.getOwnershipPeriods().getOwnershipPeriods().get(size - 1).getLastOperationText()
                ));
            }

            // The benefits come from a resource string array and do not depend on the history's
            // content, although the list is set up only when a history exists.
            profitAdapter = new CheckTextAdapter(getResources().getStringArray(R.array.expert_resort_profits));
            profitList.setAdapter(profitAdapter);
        }

    }

    /**
     * Both buttons get the same text from the static PdfPathResolver.getPriceText; this runs from
     * onCreate and again when billing initializes.
     */
    public void refreshPrices() {
        buyBtnTop.setText(PdfPathResolver.getPriceText(this));
        buyBtnBottom.setText(PdfPathResolver.getPriceText(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("TAG", "onActivityResult");
        // The presenter's handleActivityResult returns true when it consumed the result, and only
        // the other results reach the superclass.
        if (!presenter.handleActivityResult(requestCode, resultCode, data)) {
            Log.e("TAG", "Not billing activity result onActivityResult");
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_car);
        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.expert_new_screen_toolbar));

        history = (HistoryResponse) getIntent().getSerializableExtra("HistoryResponse");
        carNumber = getIntent().getStringExtra("carNumber");
        presenter = new PdfPathResolver(this);
        // Created after the presenter so that setPurchaseManager can hand it over at once;
        // refreshPrices labels the buttons now and again in onBillingInitialized.
        billing = PurchaseManager.create(this, billingListener);
        presenter.setPurchaseManager(billing);
        refreshPrices();
        registerReceiver(presenter.getLoadReceiver(), new IntentFilter("Load"));

        // Zero elevation removes the action bar's shadow.
        getSupportActionBar().setElevation(0.0F);

        // Layout managers are set before populateViews attaches the adapters; setHasFixedSize
        // tells each list that adapter changes do not alter its own size.
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setHasFixedSize(true);

        profitList.setLayoutManager(new LinearLayoutManager(this));
        profitList.setHasFixedSize(true);

        populateViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(presenter.getLoadReceiver());
        presenter.release();
    }

    @OnClick(R.id.expert_site_link)
    public void onGoToSiteClick() {
        onGoToSiteClick(null);
    }

    /**
     * The email and history are set right before requestReport, so the request uses the email as
     * typed at the moment of the click.
     */
    @OnClick(R.id.expert_get_report_bottom_btn)
    public void onGetReportClick() {
        presenter.setEmail(emailEt.getText().toString());
        presenter.setHistory(history);
        presenter.requestReport();
    }

    /**
     * The view argument is never read, which lets the no-argument overload and the payment dialog
     * pass null.
     */
    public void onGoToSiteClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://site.example?utm_source=android_app&utm_medium=cpc&utm_campaign=android_app_conversion"));
        startActivity(intent);
    }

    /**
     * Asks the presenter to open a sample PDF with a fixed title and address, independent of the
     * current vehicle.
     */
    public void onPdfExampleClick(View view) {
        presenter.openPdf("Пример2", "https://reports.example/vin/pdf_report/example2.pdf");
    }

    // 130 is View.FOCUS_DOWN: scrolls to the bottom of the screen
    @OnClick(R.id.expert_get_report_top_btn)
    public void onScrollDownClick(View v) {
        // post defers the scroll to a later main-thread turn, so it runs after pending layout and
        // reaches the true bottom, where the buy button sits.
        scrollView.post(() -> scrollView.fullScroll(130));
    }

    /**
     * The positive button dismisses the dialog and opens the site; the negative button only
     * dismisses it.
     */
    @OnClick(R.id.expert_payment_types)
    public void showPaymentTypes() {
        DialogUtils.showDialog(this, new DialogBuilder.Builder()
                .setMessage(getString(R.string.expert_new_payment_types_text))
                .setPositiveButton("Перейти на сайт")
                .setNegativeButton("Ок").build(), new DialogActionListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
                ExpertReportBuyActivity.this.onGoToSiteClick(null);
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }
}
