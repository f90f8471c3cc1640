package com.example;

/**
 * Sets the billing store of a report presenter; the component calls it for inject(BaseReportPresenter).
 */
public final class BillingRouterInjector {
    public static void injectRouter(ReportListener instance, BuyEventTracker router) {
        instance.router = router;
    }
}
