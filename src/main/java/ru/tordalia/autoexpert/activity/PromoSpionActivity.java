/*
 * Lets the user buy the spy option and links to the pro and expert promo screens. onCreate creates
 * a PurchaseManager with purchaseListener. Tapping buySpion starts the purchase, onActivityResult
 * forwards billing results to the manager, and onDestroy releases it. When billing is ready, the
 * pro offer is hidden if pro was bought through the manager or CheckAutoApp already reports the
 * pro version. A completed purchase counts only when PurchaseVerifier recognises its sku as the
 * spy product.
 */
package ru.tordalia.autoexpert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.tordalia.autoexpert.CheckAutoApp;
import ru.tordalia.autoexpert.billing.PurchaseListener;
import ru.tordalia.autoexpert.billing.PurchaseManager;
import ru.tordalia.autoexpert.billing.PurchaseVerifier;
import ru.tordalia.autoexpert.billing.model.Product;
import ru.likemobile.checkauto.pro.R;

/**
 * Sells the spy option. On success it broadcasts action "ru.tordalia.autoexpert" with extra
 * shpion = 2 and closes.
 */
public class PromoSpionActivity extends AppCompatActivity {
    @BindView(R.id.rl_get_pro_container)
    RelativeLayout getProContainer;
    /**
     * Created in onCreate and released in onDestroy.
     */
    private PurchaseManager purchaseManager;
    private PurchaseListener purchaseListener = new PurchaseListener() {
        @Override
        public void onPurchaseCompleted(String sku, Product purchaseData) {
            // Here the sku of the finished purchase decides, not the manager's stored state; any
            // other sku leaves the screen open and sends nothing.
            if (PurchaseVerifier.isSpySku(sku)) {
                Intent intent = new Intent("ru.tordalia.autoexpert");
                intent.putExtra("shpion", 2);
                PromoSpionActivity.this.sendBroadcast(intent);
                PromoSpionActivity.this.finish();
            }
        }

        // Purchase errors are ignored, and the screen stays as it is.
        @Override
        public void onPurchaseError(int responseCode, Throwable throwable) {
        }

        @Override
        public void onBillingReady() {
            // Either source of pro status is enough to hide the pro offer; 8 is View.GONE.
            if (PromoSpionActivity.this.purchaseManager != null && (PromoSpionActivity.this.purchaseManager.isProPurchased() || CheckAutoApp.isProVersion())) {
                PromoSpionActivity.this.getProContainer.setVisibility(8);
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

    @OnClick(R.id.buySpion)
    public void buySpion() {
        if (this.purchaseManager != null) {
            this.purchaseManager.purchaseSpy();
        }
    }

    @OnClick(R.id.exert)
    public void exert() {
        startActivity(new Intent(this, PromoExpertActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results the manager reports as handled stop here; all other results go to the
        // superclass.
        if (!this.purchaseManager.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spion);
        ButterKnife.bind(this);
        this.purchaseManager = PurchaseManager.create(this, this.purchaseListener);
    }

    @Override
    public void onDestroy() {
        // Release runs only if onCreate got as far as creating the manager, and it happens before
        // the superclass teardown.
        if (this.purchaseManager != null) {
            this.purchaseManager.release();
        }
        super.onDestroy();
    }

    @OnClick(R.id.versionPRO)
    public void versionPRO() {
        startActivity(new Intent(this, PromoProVersionActivity.class));
        finish();
    }
}
