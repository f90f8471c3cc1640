/*
 * Shows the expert promo screen, which offers the pro version and the spy option and has buttons
 * leading to their purchase screens or to the VIN check. onCreate binds the views and creates a
 * PurchaseManager with purchaseListener. When billing reports ready, the listener hides each offer
 * that has already been bought; when both are hidden, it shrinks their shared container to zero
 * height. Each navigation button starts the next screen and then finishes this one, so pressing
 * back there does not return here.
 */
package ru.tordalia.autoexpert.activity;

import ru.tordalia.autoexpert.ui.vin.VinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.tordalia.autoexpert.billing.PurchaseListener;
import ru.tordalia.autoexpert.billing.PurchaseManager;
import ru.tordalia.autoexpert.billing.model.Product;
import ru.likemobile.checkauto.pro.R;

public class PromoExpertActivity extends AppCompatActivity {
    @BindView(R.id.liner2)
    LinearLayout proAndSpyContainer;
    @BindView(R.id.expert_pro_container)
    RelativeLayout proContainer;
    /**
     * Null until onCreate assigns it, so the listener checks it before querying purchases.
     */
    PurchaseManager purchaseManager;
    /**
     * Only onBillingReady acts; completed purchases, errors and restores are ignored on this
     * screen.
     */
    private PurchaseListener purchaseListener = new PurchaseListener() {
        @Override
        public void onPurchaseCompleted(String sku, Product purchaseData) {
        }

        @Override
        public void onPurchaseError(int responseCode, Throwable throwable) {
        }

        @Override
        public void onBillingReady() {
            if (PromoExpertActivity.this.purchaseManager != null) {
                if (PromoExpertActivity.this.purchaseManager.isProPurchased()) {
                    // 8 is View.GONE, so the offer takes no space at all rather than leaving a
                    // blank gap.
                    PromoExpertActivity.this.proContainer.setVisibility(8);
                }
                if (PromoExpertActivity.this.purchaseManager.isSpyPurchased()) {
                    PromoExpertActivity.this.spyContainer.setVisibility(8);
                }
            }
            // collapse the block when both offers are hidden
            if (PromoExpertActivity.this.proContainer.getVisibility() == 8 && PromoExpertActivity.this.spyContainer.getVisibility() == 8) {
                // Only the height field of the existing LayoutParams object is changed; no other
                // dimension is touched.
                PromoExpertActivity.this.proAndSpyContainer.getLayoutParams().height = 0;
            }
        }

        @Override
        public void onPurchasesRestored() {
        }
    };
    @BindView(R.id.expert_spy_container)
    RelativeLayout spyContainer;

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert);
        ButterKnife.bind(this);
        // The listener is passed in here, so every billing callback reaches the view fields that
        // ButterKnife.bind has just set.
        this.purchaseManager = PurchaseManager.create(this, this.purchaseListener);
    }

    @OnClick(R.id.spion)
    public void spion() {
        startActivity(new Intent(this, PromoSpionActivity.class));
        finish();
    }

    @OnClick(R.id.tvcheck_APC)
    public void tvcheck_APC() {
        startActivity(new Intent(this, VinActivity.class));
        finish();
    }

    @OnClick(R.id.versionPRO)
    public void versionPRO() {
        startActivity(new Intent(this, PromoProVersionActivity.class));
        finish();
    }
}
