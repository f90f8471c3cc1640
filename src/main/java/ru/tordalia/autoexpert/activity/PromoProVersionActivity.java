/*
 * Lets the user buy the pro version through a PurchaseManager and links to the spy and expert
 * promo screens. onCreate binds the views and creates the manager with purchaseListener. Tapping
 * tvversionPRO starts the purchase, onActivityResult hands billing results to the manager, and the
 * manager reports back through the listener. When billing is ready, the spy offer is hidden if it
 * has already been bought. A completed purchase is acted on only if isProPurchased reports true at
 * that moment.
 */
package ru.tordalia.autoexpert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.tordalia.autoexpert.billing.PurchaseListener;
import ru.tordalia.autoexpert.billing.PurchaseManager;
import ru.tordalia.autoexpert.billing.model.Product;
import ru.likemobile.checkauto.pro.R;

/**
 * Sells the pro version. On success it broadcasts action "ru.tordalia.autoexpert" with extra
 * versionPro = 1 and closes.
 */
public class PromoProVersionActivity extends AppCompatActivity {
    @BindView(R.id.rl_get_spy_container)
    RelativeLayout getSpyContainer;
    /**
     * Null until onCreate runs; each use in this class checks for that first.
     */
    private PurchaseManager purchaseManager;
    private PurchaseListener purchaseListener = new PurchaseListener() {
        @Override
        public void onPurchaseCompleted(String sku, Product purchaseData) {
            // The sku argument is not checked; the decision rests on the manager's own pro state
            // when the callback arrives.
            if (PromoProVersionActivity.this.purchaseManager != null && PromoProVersionActivity.this.purchaseManager.isProPurchased()) {
                Intent intent = new Intent("ru.tordalia.autoexpert");
                intent.putExtra("versionPro", 1);
                PromoProVersionActivity.this.sendBroadcast(intent);
                PromoProVersionActivity.this.finish();
            }
        }

        @Override
        public void onPurchaseError(int responseCode, Throwable throwable) {
            // Errors are only logged with their response code and any stack trace; the screen
            // stays open.
            Log.e("BuyActivity", "Purchase ERROR: " + responseCode);
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onBillingReady() {
            // 8 is View.GONE, so the spy offer vanishes from the layout once it has been bought.
            if (PromoProVersionActivity.this.purchaseManager != null && PromoProVersionActivity.this.purchaseManager.isSpyPurchased()) {
                PromoProVersionActivity.this.getSpyContainer.setVisibility(8);
            }
        }

        @Override
        public void onPurchasesRestored() {
        }
    };

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.exert)
    public void exert() {
        startActivity(new Intent(this, PromoExpertActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The manager gets the first look at each result, and only results it reports as not
        // handled are passed to the superclass.
        if (this.purchaseManager != null && !this.purchaseManager.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_pro_version);
        ButterKnife.bind(this);
        this.purchaseManager = PurchaseManager.create(this, this.purchaseListener);
    }

    @OnClick(R.id.spion)
    public void spion() {
        startActivity(new Intent(this, PromoSpionActivity.class));
        finish();
    }

    @OnClick(R.id.tvversionPRO)
    public void tvversionPRO() {
        // Ignored when no manager exists yet; otherwise, the result arrives later through
        // purchaseListener.
        if (this.purchaseManager != null) {
            this.purchaseManager.purchasePro();
        }
    }
}
