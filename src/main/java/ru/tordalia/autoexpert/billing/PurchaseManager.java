package ru.tordalia.autoexpert.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.billing.model.Product;

/**
 * The older screens' purchases of the pro and spy products, on the same billing client as the
 * current billing: a product counts as bought only when the client reports it purchased.
 */
public class PurchaseManager implements BillingProcessor.IBillingHandler {

    private final Activity activity;
    private final PurchaseListener listener;
    private final BillingProcessor processor;

    private PurchaseManager(Activity activity, PurchaseListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.processor = new BillingProcessor(activity, null, this);
        this.processor.initialize();
    }

    public static PurchaseManager create(Activity activity, PurchaseListener listener) {
        return new PurchaseManager(activity, listener);
    }

    public boolean isProPurchased() {
        return processor.isPurchased(PurchaseVerifier.PRO_SKU);
    }

    public boolean isSpyPurchased() {
        return processor.isPurchased(PurchaseVerifier.SPY_SKU);
    }

    public void purchasePro() {
        purchase(PurchaseVerifier.PRO_SKU);
    }

    public void purchaseSpy() {
        purchase(PurchaseVerifier.SPY_SKU);
    }

    public void buyPro() {
        purchasePro();
    }

    public void buySpy() {
        purchaseSpy();
    }

    public void restorePro() {
        restore();
    }

    public void restoreSpy() {
        restore();
    }

    /** Shows the product's price on the button when the store gives one. */
    public void setupProButton(Context context, TextView button, boolean withPrice) {
        setupButton(context, button, PurchaseVerifier.PRO_SKU, withPrice);
    }

    public void setupSpyButton(Context context, TextView button, boolean withPrice) {
        setupButton(context, button, PurchaseVerifier.SPY_SKU, withPrice);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return processor.handleActivityResult(requestCode, resultCode, data);
    }

    public void release() {
        processor.release();
    }

    private void purchase(String sku) {
        if (!processor.purchase(activity, sku)) {
            listener.onPurchaseError(0, null);
        }
    }

    private void restore() {
        processor.loadOwnedPurchasesFromGoogle();
        listener.onPurchasesRestored();
    }

    private void setupButton(Context context, TextView button, String sku, boolean withPrice) {
        SkuDetails details = withPrice && processor.isInitialized() ? processor.getPurchaseListingDetails(sku) : null;
        if (details != null) {
            button.setText(context.getString(R.string.buy_for_price, details.priceText));
        } else {
            button.setText(R.string.buy_dialog_buy);
        }
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        listener.onPurchaseCompleted(productId, new Product(details));
    }

    @Override
    public void onPurchaseHistoryRestored() {
        listener.onPurchasesRestored();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        listener.onPurchaseError(errorCode, error);
    }

    @Override
    public void onBillingInitialized() {
        listener.onBillingReady();
    }
}
