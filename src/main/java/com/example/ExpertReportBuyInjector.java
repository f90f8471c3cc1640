/*
 * Static helpers that each write one dependency into a field of ExpertReportBuyActivity_mvp, with
 * no null check, so each call overwrites the previous value. The method names do not always match
 * the field set: injectBillingStore fills appMetricaHelper, injectReportRepository fills
 * cacheProvider and injectRemoteConfig fills remoteConfigProvider.
 */
package com.example;

import ru.tordalia.autoexpert.aaaMVP.presentation.activity.ExpertReportBuyActivity_mvp;

public final class ExpertReportBuyInjector {
    public static void injectBillingStore(ExpertReportBuyActivity_mvp activity, BuyEventTracker appMetricaHelper) {
        activity.appMetricaHelper = appMetricaHelper;
    }
    public static void injectApiService(ExpertReportBuyActivity_mvp activity,
                                        ReportClient apiService) {
        activity.apiService = apiService;
    }
    public static void injectReportRepository(ExpertReportBuyActivity_mvp activity,
                                              VinHistoryRepository cacheProvider) {
        activity.cacheProvider = cacheProvider;
    }
    public static void injectBillingFactory(ExpertReportBuyActivity_mvp activity,
                                            BillingFactory billingFactory) {
        activity.billingFactory = billingFactory;
    }
    public static void injectRxBus(ExpertReportBuyActivity_mvp activity,
                                   RxBus rxBus) {
        activity.rxBus = rxBus;
    }

    public static void injectRemoteConfig(ExpertReportBuyActivity_mvp activity,
                                          RemoteConfig remoteConfigProvider) {
        activity.remoteConfigProvider = remoteConfigProvider;
    }
}
