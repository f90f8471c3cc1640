package ru.tordalia.autoexpert.billing;

import ru.tordalia.autoexpert.billing.model.Product;

/**
 * What a screen hears from its PurchaseManager.
 */
public interface PurchaseListener {
    void onPurchaseCompleted(String sku, Product purchaseData);

    void onPurchaseError(int responseCode, Throwable throwable);

    void onBillingReady();

    void onPurchasesRestored();
}
