/*
 * Screen contract driven by ReportBillingPresenter: one method per report step, plus the purchase
 * state and the report items.
 */
package com.example;

public interface ReportView extends MvpView {
    void showGenerateReport();

    void showGetReport();

    void showReportItems(HistoryResponse historyModel);

    void showPurchaseState(boolean isPurchased);

    void showBuyReport(int reportCount);
}
