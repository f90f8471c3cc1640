package com.example;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Drives the report screen from subscription state. Holding either subscription moves the screen
 * to report generation.
 */
public class ReportBillingPresenter extends BasePresenter implements AdapterCallbacks, sn.b {
    private static final String TAG=ReportBillingPresenter.class.getName();
    BaseBillingController billingProcessor;
    /**
     * Taken once in the constructor and still set after release nulls billingProcessor.
     */
    private final BillingController.BillingQueries billingClient;
    private final BuyEventTracker configStore;
    /**
     * Filled from the product details loaded in initBilling; stays 0 until they arrive.
     */
    private int purchasedCount = 0;
    private ReportStep reportStep = ReportStep.GET_REPORT;
    private final dso compositeDisposable = new dso();

    public ReportBillingPresenter(BuyEventTracker configStore,BaseBillingController billingProcessor) {
        this.configStore = configStore;
        this.billingProcessor=billingProcessor;
        this.billingClient=billingProcessor.getQueries();
    }

    /**
     * true selects the six-month subscription id.
     */
    public String getProductId(boolean sixMonths) {
        return sixMonths ? ReportConfig.getReportSubscription6mId() : ReportConfig.getReportSubscriptionId();
    }

    protected ReportView getReportView() {
        return (ReportView) getMvpView();
    }

    /**
     * Call once. Afterwards billingProcessor is null, so connectBilling must not run and
     * handleActivityResult returns false. Subscriptions are cleared before the processor is
     * released.
     */
    public void release() {
        detachMvpView();
        detachLoadingView();
        this.compositeDisposable.clear();
        this.billingProcessor.release();
        this.billingProcessor = null;
    }

    @Override // sn.b
    public void ri() {
        Log.e(TAG,"onInitializedBilling");
        initBilling();
    }

    @Override // sn.b
    public void a(String productId, st transactionDetails) {
        Log.e(TAG,"onProductPurchased: "+productId);
        checkPurchased();
    }

    @Override // sn.b
    public void rh() {
    }

    @Override // sn.b
    public void b(int errorCode, Throwable error) {
        Log.e(TAG,"onBillingError: "+errorCode);
        if (error!= null) {
            error.printStackTrace();
        }
    }

    @Override
    public void onFirstAction() {
        requestReport(ReportStep.GET_REPORT);
    }

    @Override
    public void onSecondAction() {
        // Same step as onFirstAction.
        requestReport(ReportStep.GET_REPORT);
    }

    @Override
    public void onThirdAction() {
        requestReport(ReportStep.BUY_REPORT);
    }

    public void retryLastAction() {
        requestReport(this.reportStep);
    }

    /**
     * The step is stored before the check so retryLastAction repeats it. An active subscription
     * overrides it with GENERATE_REPORT, which a retry keeps. Check errors are logged and leave
     * the view as it was.
     */
    private void requestReport(final ReportStep reportStep) {
        this.reportStep = reportStep;
        this.compositeDisposable.b(
                isReportAvailable()
                        .e(dsm.alv())
                        .b(b -> {
                            if (b) {
                                this.reportStep = ReportStep.GENERATE_REPORT;
                            }
                            if (this.reportStep == ReportStep.GET_REPORT) {
                                this.getReportView().showGetReport();
                                return;
                            }
                            if (this.reportStep == ReportStep.BUY_REPORT) {

                                this.getReportView().showBuyReport(this.purchasedCount);
                                return;
                            }
                            if (this.reportStep == ReportStep.GENERATE_REPORT) {
                                this.getReportView().showGenerateReport();
                            }
                        }, Logger::logError)
        );
    }

    public void connectBilling(Context context) {
        billingProcessor.startTask();
    }

    public void checkPurchased() {
        compositeDisposable.b(isReportAvailable()
                .e(dsm.alv())
                .a(new dte() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((Boolean) o);
                    }

                    public void handleResult(Boolean success) throws Exception {
                        getReportView().showPurchaseState(success);
                    }
                }));
    }

    /**
     * Loads details for the regular product only. Null details end the stream with a
     * NullPointerException, which is logged like other errors.
     */
    private void initBilling() {
        if (billingClient != null) {
            this.compositeDisposable.b(dsg.a(new dsj<ss>() {
                        @Override
                        public void a(final dsh<ss> emitter) throws Exception {
                            if (billingClient != null) {
                                // The inner subscription joins the same composite, so release
                                // clears it too.
                                compositeDisposable.b(billingClient.getSkuDetails(getProductId(false)).b(new dte() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        emitProduct((ss) o);
                                    }

                                    public void emitProduct(ss skuDetailsInfo) throws Exception {
                                        if (skuDetailsInfo != null) {
                                            emitter.by(skuDetailsInfo);
                                        } else {
                                            emitter.onError(new NullPointerException());
                                        }
                                    }
                                }, new dte() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        logError((Throwable) o);
                                    }

                                    public void logError(Throwable error) throws Exception {
                                        Logger.logError(error);
                                    }
                                }));
                            } else {
                                emitter.onError(new NullPointerException());
                            }
                        }
                    }).e(dsm.alv()).f(dwm.amh()).b(new dte() {
                        @Override
                        public void accept(Object o) throws Exception {
                            storePurchasedCount((ss) o);
                        }

                        public void storePurchasedCount(ss skuDetails) throws Exception {
                            // Kept for showBuyReport.
                            purchasedCount = skuDetails.auy.intValue();
                        }
                    }, new dte() {
                        @Override
                        public void accept(Object o) throws Exception {
                            logError((Throwable) o);
                        }

                        public void logError(Throwable error) throws Exception {
                            Logger.logError(error);
                        }
                    })
            );
        }
    }

    /**
     * Emits false when there is no billing client.
     */
    public dsg<Boolean> purchaseReport(Activity activity) {
        return this.billingClient != null ? this.billingClient.checkSubscription(activity, getProductId(false)) : dsg.dg(false);
    }

    public dsg<Boolean> purchaseGeneratedReport(Activity activity) {
        return this.billingClient != null ? this.billingClient.checkSubscription(activity, getProductId(true)) : dsg.dg(false);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return billingProcessor != null && billingProcessor.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * True when either the regular or the six-month subscription is held.
     */
    private dsg<Boolean> isReportAvailable() {
        return hasProduct(getProductId(false)).a(hasProduct(getProductId(true)), (a, b) -> a || b);
    }

    private dsg<Boolean> hasProduct(String productId) {
        return this.billingClient.hasSubscription(productId);
    }

    public void showReportData(HistoryModel reportData) {
        getReportView().showReportItems(reportData);
    }

    /**
     * GET_REPORT is the start step; GENERATE_REPORT is set whenever a subscription is found.
     */
    enum ReportStep {
        GET_REPORT,
        BUY_REPORT,
        GENERATE_REPORT
    }
}
