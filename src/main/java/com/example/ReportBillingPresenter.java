/*
 * Drives the report purchase screen from subscription state. Billing callbacks arrive through the
 * IBillingHandler methods. Once billing is initialized, initBilling fetches details of the
 * standard product and keeps its price in purchasedCount, and a purchase triggers checkPurchased.
 * The three action callbacks and retryLastAction go through requestReport, which asks
 * isReportAvailable whether either subscription is held and tells the ReportView which step to
 * show. Results are observed on the main thread and held in compositeDisposable, which release
 * clears after detaching the view and loading callback and before releasing the billing
 * controller.
 */
package com.example;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ReportBillingPresenter extends BasePresenter implements AdapterCallbacks, BillingProcessor.IBillingHandler {
    private static final String TAG=ReportBillingPresenter.class.getName();
    /**
     * release sets this to null; connectBilling uses it without a check, while
     * handleActivityResult checks first.
     */
    BaseBillingController billingProcessor;
    /**
     * The query side is taken once from the billing controller in the constructor and is kept even
     * after release nulls billingProcessor.
     */
    private final BillingController.BillingQueries billingClient;
    private final BuyEventTracker configStore;
    /**
     * Holds the truncated price of the standard product set by initBilling and passed to
     * showBuyReport. It stays 0 until those details arrive.
     */
    private int purchasedCount = 0;
    /**
     * The last step requested. retryLastAction replays it, and a positive availability check
     * overwrites it with GENERATE_REPORT.
     */
    private ReportStep reportStep = ReportStep.GET_REPORT;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ReportBillingPresenter(BuyEventTracker configStore,BaseBillingController billingProcessor) {
        this.configStore = configStore;
        this.billingProcessor=billingProcessor;
        this.billingClient=billingProcessor.getQueries();
    }

    public String getProductId(boolean sixMonths) {
        // sixMonths true selects getReportSubscription6mId; false selects the standard
        // getReportSubscriptionId.
        return sixMonths ? ReportConfig.getReportSubscription6mId() : ReportConfig.getReportSubscriptionId();
    }

    protected ReportView getReportView() {
        return (ReportView) getMvpView();
    }

    public void release() {
        // Detaching the loading view first hides its dialog. Clearing then disposes pending
        // billing queries, so their results no longer reach the view.
        detachMvpView();
        detachLoadingView();
        this.compositeDisposable.clear();
        this.billingProcessor.release();
        this.billingProcessor = null;
    }

    @Override
    public void onBillingInitialized() {
        Log.e(TAG,"onInitializedBilling");
        initBilling();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails transactionDetails) {
        Log.e(TAG,"onProductPurchased: "+productId);
        checkPurchased();
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Log.e(TAG,"onBillingError: "+errorCode);
        if (error!= null) {
            error.printStackTrace();
        }
    }

    @Override
    public void onFirstAction() {
        // The first and second actions both show the get-report step unless a subscription is
        // already held.
        requestReport(ReportStep.GET_REPORT);
    }

    @Override
    public void onSecondAction() {
        requestReport(ReportStep.GET_REPORT);
    }

    @Override
    public void onThirdAction() {
        requestReport(ReportStep.BUY_REPORT);
    }

    public void retryLastAction() {
        requestReport(this.reportStep);
    }

    private void requestReport(final ReportStep reportStep) {
        // Stored before the asynchronous check, so retryLastAction repeats this step even when the
        // check ends in an error.
        this.reportStep = reportStep;
        this.compositeDisposable.add(
                isReportAvailable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> {
                            // A held subscription overrides the requested step, e.g. onThirdAction
                            // asks for BUY_REPORT but gets showGenerateReport when either product
                            // is active. The override persists, so a later retry that finds
                            // neither product still shows the generate step.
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
        // Starts the billing controller's task, so it must be called while billingProcessor is
        // still set, before release.
        billingProcessor.startTask();
    }

    public void checkPurchased() {
        // Tells the view whether either subscription is now held, using the same check as
        // requestReport.
        compositeDisposable.add(isReportAvailable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean o) throws Exception {
                        handleResult(o);
                    }

                    public void handleResult(Boolean success) throws Exception {
                        getReportView().showPurchaseState(success);
                    }
                }));
    }

    private void initBilling() {
        // Skipped entirely when the controller gave no queries object. subscribeOn starts the
        // lookup on a computation thread, and observeOn delivers the details on the main thread,
        // where purchasedCount is written.
        if (billingClient != null) {
            this.compositeDisposable.add(Single.create(new SingleOnSubscribe<SkuDetails>() {
                        @Override
                        public void subscribe(final SingleEmitter<SkuDetails> emitter) throws Exception {
                            if (billingClient != null) {
                                // The inner subscription joins the same composite, so release also
                                // disposes it. A null SkuDetails becomes an error for the outer
                                // consumer, while an error here is only logged.
                                compositeDisposable.add(billingClient.getSkuDetails(getProductId(false)).subscribe(new Consumer<SkuDetails>() {
                                    @Override
                                    public void accept(SkuDetails o) throws Exception {
                                        emitProduct(o);
                                    }

                                    public void emitProduct(SkuDetails skuDetailsInfo) throws Exception {
                                        if (skuDetailsInfo != null) {
                                            emitter.onSuccess(skuDetailsInfo);
                                        } else {
                                            emitter.onError(new NullPointerException());
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable o) throws Exception {
                                        logError(o);
                                    }

                                    public void logError(Throwable error) throws Exception {
                                        Logger.logError(error);
                                    }
                                }));
                            } else {
                                emitter.onError(new NullPointerException());
                            }
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation()).subscribe(new Consumer<SkuDetails>() {
                        @Override
                        public void accept(SkuDetails o) throws Exception {
                            storePurchasedCount(o);
                        }

                        public void storePurchasedCount(SkuDetails skuDetails) throws Exception {
                            // intValue drops the fraction, e.g. a price value of 149.99 gives 149.
                            purchasedCount = skuDetails.priceValue.intValue();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable o) throws Exception {
                            logError(o);
                        }

                        public void logError(Throwable error) throws Exception {
                            Logger.logError(error);
                        }
                    })
            );
        }
    }

    public Single<Boolean> purchaseReport(Activity activity) {
        // Both purchase methods return checkSubscription from billingClient for the standard or
        // the sixMonths product, or false at once when there is no billingClient.
        return this.billingClient != null ? this.billingClient.checkSubscription(activity, getProductId(false)) : Single.just(false);
    }

    public Single<Boolean> purchaseGeneratedReport(Activity activity) {
        return this.billingClient != null ? this.billingClient.checkSubscription(activity, getProductId(true)) : Single.just(false);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns false without a controller, as after release; otherwise returns whatever the
        // controller's onActivityResult reports.
        return billingProcessor != null && billingProcessor.onActivityResult(requestCode, resultCode, data);
    }

    private Single<Boolean> isReportAvailable() {
        // Both subscription checks are zipped and combined with OR, so holding either product
        // counts, and an error from either fails the whole result.
        return hasProduct(getProductId(false)).zipWith(hasProduct(getProductId(true)), (a, b) -> a || b);
    }

    private Single<Boolean> hasProduct(String productId) {
        return this.billingClient.hasSubscription(productId);
    }

    public void showReportData(HistoryResponse reportData) {
        getReportView().showReportItems(reportData);
    }

    /**
     * The steps the screen can show, chosen in requestReport.
     */
    enum ReportStep {
        GET_REPORT,
        BUY_REPORT,
        GENERATE_REPORT
    }
}
