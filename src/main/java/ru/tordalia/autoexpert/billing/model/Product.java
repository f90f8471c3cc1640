package ru.tordalia.autoexpert.billing.model;

import com.anjlab.android.iab.v3.TransactionDetails;

/**
 * A purchase as the billing client reports it.
 */
public class Product {
    private final String productId;
    private final String orderId;
    private final String purchaseToken;

    public Product(TransactionDetails details) {
        this.productId = details.productId;
        this.orderId = details.orderId;
        this.purchaseToken = details.purchaseToken;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
