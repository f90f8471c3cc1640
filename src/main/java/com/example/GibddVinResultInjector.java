package com.example;

/**
 * Sets the members of GibddDetailsActivity that DaggerAppComponent injects.
 */
public final class GibddVinResultInjector {
    public static void injectAppRatingHelper(GibddDetailsActivity instance, AppRatingHelper value) {
        instance.ratingHelper = value;
    }

    public static void injectViewModelFactory(GibddDetailsActivity instance, ViewModelFactory value) {
        instance.vmFactory = value;
    }

    public static void injectProDetailsLoader(GibddDetailsActivity instance, ProDetailsLoader value) {
        instance.gibddLoader = value;
    }

    public static void injectVinDao(GibddDetailsActivity instance, VinDao value) {
        instance.vinDBDataSource = value;
    }

    public static void injectApi(GibddDetailsActivity instance, ReportClient value) {
        instance.apiService = value;
    }

    public static void injectRemoteConfig(GibddDetailsActivity instance, RemoteConfig value) {
        instance.remoteConfigProvider = value;
    }

    public static void injectBillingFactory(GibddDetailsActivity instance, BillingFactory value) {
        instance.billingFactory = value;
    }

    public static void injectVinHistoryRepository(GibddDetailsActivity instance, VinHistoryRepository value) {
        instance.cacheProvider = value;
    }

    public static void injectRxBus(GibddDetailsActivity instance, RxBus value) {
        instance.rxBus = value;
    }

    public static void injectOsagoProvider(GibddDetailsActivity instance, OsagoRouter value) {
        instance.eOsagoProvider = value;
    }

    public static void injectVinResultProvider(GibddDetailsActivity instance, DtpRouter value) {
        instance.eDtpProvider = value;
    }
}
