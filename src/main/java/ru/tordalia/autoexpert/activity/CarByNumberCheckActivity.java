/*
 * Shows a vehicle summary from a HistoryResponse passed in the launching Intent, loads a car photo
 * when one is given, and lets the user request a PDF report by email. onCreate builds a
 * PdfPathResolver, gives it the history and a PurchaseManager, and registers the resolver's
 * receiver for the "Load" action. onDestroy unregisters that receiver and releases the resolver.
 * Purchase results reach the resolver through billingListener, and onActivityResult lets the
 * PurchaseManager see activity results first.
 */
package ru.tordalia.autoexpert.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import ru.tordalia.autoexpert.billing.PurchaseListener;
import ru.tordalia.autoexpert.billing.PurchaseManager;
import ru.tordalia.autoexpert.billing.model.Product;
import ru.tordalia.autoexpert.presenter.PdfPathResolver;
import ru.tordalia.autoexpert.dialogs.DialogActionListener;
import ru.tordalia.autoexpert.dialogs.DialogBuilder;
import ru.tordalia.autoexpert.model.history.HistoryResponse;
import ru.tordalia.autoexpert.model.history.Vehicle;
import ru.tordalia.autoexpert.utils.ActivityUtils;
import ru.tordalia.autoexpert.utils.DialogUtils;
import ru.likemobile.checkauto.pro.R;

public class CarByNumberCheckActivity extends BaseActivity {

    @BindView(R.id.tvMark_ANCC) TextView tvMark;
    @BindView(R.id.tvYear_ANCC) TextView tvYear;
    @BindView(R.id.tvColor_ANCC) TextView tvColor;
    @BindView(R.id.tvVolume_ANCC) TextView tvVolume;
    @BindView(R.id.tvPower_ANCC) TextView tvPower;
    @BindView(R.id.ivCarPhoto_ANCC) ImageView ivCarPhoto;
    @BindView(R.id.expert_email) EditText emailEt;
    @BindView(R.id.expert_site_link) TextView siteLink;
    @BindString(R.string.expert_new_link) String link;
    @BindString(R.string.expert_new_link_text) String linkText;

    /**
     * Created in onCreate; it holds the history that updateVehicleInfo reads and the email that
     * getPdfReport sets.
     */
    PdfPathResolver presenter;
    private PurchaseManager billing;
    private String photoUrl = "";

    /**
     * Only a completed purchase is acted on, by forwarding it to the presenter; the error,
     * initialization and update callbacks do nothing here.
     */
    private PurchaseListener billingListener = new PurchaseListener() {
        @Override
        public void onProductPurchased(String productId, Product product) {
            presenter.onProductPurchased(productId, product);
        }

        @Override
        public void onBillingError(int errorCode, Throwable error) {

        }

        @Override
        public void onBillingInitialized() {

        }

        @Override
        public void onBillingUpdated() {

        }
    };

    /**
     * Fills the text views from the presenter's history, so it must run after setHistory in
     * onCreate; with no history every view keeps its layout text.
     */
    private void updateVehicleInfo() {
        if(presenter.getHistory() != null) {
            Vehicle vehicle = presenter.getHistory().getRequestResult().getVehicle();
            tvMark.setText(vehicle.getModel());
            tvYear.setText(vehicle.getYear());
            tvColor.setText(vehicle.getColor());
            // Engine volume and power are written only when non-empty, so a missing value leaves
            // the layout text in place instead of blanking it.
            if(!TextUtils.isEmpty(vehicle.getEngineVolume())) {
                tvVolume.setText(vehicle.getEngineVolume());
            }
            if (!TextUtils.isEmpty(vehicle.getPowerHp())){
                tvPower.setText(vehicle.getPowerHp());
            }
        }
    }

    /**
     * The email is set before requestReport so the request carries the address currently typed in
     * the field.
     */
    @OnClick(R.id.tvGetReport_ANCC)
    public void getPdfReport() {
        presenter.setEmail(emailEt.getText().toString());
        presenter.requestReport();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the superclass only when billing exists and handleActivityResult reports
        // that it did not consume them.
        if (billing != null && !billing.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_car_check);
        // Binding must follow setContentView because it looks up views in the inflated layout.
        ButterKnife.bind(this);
        setToolbarTitle(getIntent().getStringExtra("carNumber"));
        // May be null when the extra is absent; the TextUtils.isEmpty check below treats null and
        // an empty string alike.
        photoUrl = getIntent().getStringExtra("photoCar");

        presenter = new PdfPathResolver(this);
        presenter.setHistory((HistoryResponse) getIntent().getSerializableExtra("HistoryResponse"));
        // onDestroy unregisters the receiver by calling getLoadReceiver again.
        registerReceiver(presenter.getLoadReceiver(), new IntentFilter("Load"));

        updateVehicleInfo();

        // The same manager is given to the presenter and also serves onActivityResult.
        billing = PurchaseManager.create(this, billingListener);
        presenter.setPurchaseManager(billing);


        // The photo view is made visible only when a URL was passed; Picasso then loads the image
        // into it asynchronously.
        if (!TextUtils.isEmpty(photoUrl)){
            ivCarPhoto.setVisibility(View.VISIBLE);
            Picasso.with(this).load(photoUrl).into(ivCarPhoto);
        }

        // Only the link part of the text is coloured
        String middleText = linkText + " " + link;
        Spannable spannableText = new SpannableString(middleText);
        // The span runs from linkText.length() to the end, so it also covers the joining space:
        // with linkText "Visit" and link "a.b", middleText "Visit a.b" has 9 characters and
        // indices 5 to 9 are coloured.
        spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.pdf_report_button)),
                linkText.length(), middleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        siteLink.setText(spannableText, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before onCreate assigned the presenter; the
        // receiver is unregistered before the presenter is released.
        if (presenter != null) {
            unregisterReceiver(presenter.getLoadReceiver());
            presenter.release();
        }
    }

    /**
     * The view argument is never read, so callers such as the payment dialog pass null; the site
     * opens in whatever app handles ACTION_VIEW.
     */
    public void onGoToSiteClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://site.example?utm_source=android_app&utm_medium=cpc&utm_campaign=android_app_conversion"));
        startActivity(intent);
    }

    @OnClick(R.id.expert_send_email_to_support)
    public void sentEmailToSupport() {
        ActivityUtils.sendSupportEmail(this);
    }

    /**
     * Shows a two-button dialog with the payment types text; the positive button closes it and
     * opens the site, and the negative button only closes it.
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
                CarByNumberCheckActivity.this.onGoToSiteClick(null);
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }
}
