package ru.tordalia.autoexpert.billing;

import com.example.BillingTools;

/**
 * The products the older screens sell.
 */
public final class PurchaseVerifier {
    /** The same pro product as the current billing's. */
    public static final String PRO_SKU = BillingTools.getProVersionProductId();
    public static final String SPY_SKU = "avtoexpert_spy";

    private PurchaseVerifier() {
    }

    public static boolean isProSku(String sku) {
        return PRO_SKU.equals(sku);
    }

    public static boolean isSpySku(String sku) {
        return SPY_SKU.equals(sku);
    }
}
