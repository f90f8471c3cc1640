package com.example;

import ru.tordalia.autoexpert.ui.home.MainScreenActivity;

/**
 * Sets the members of MainScreenActivity that DaggerAppComponent injects.
 */
public final class MainScreenInjector {
    public static void injectViewModelFactory(MainScreenActivity instance, ViewModelFactory value) {
        instance.factory = value;
    }

    public static void injectBillingFactory(MainScreenActivity instance, BillingFactory value) {
        instance.billingFactory = value;
    }

    public static void injectAppPrefs(MainScreenActivity instance, AppPrefs value) {
        instance.prefs = value;
    }

    public static void injectRatingHelper(MainScreenActivity instance, AppRatingHelper value) {
        instance.ratingHelper = value;
    }

    public static void injectSecondaryBillingFactory(MainScreenActivity instance, BillingFactory value) {
        instance.customBillingFactory = value;
    }

    public static void injectRemoteConfig(MainScreenActivity instance, RemoteConfig value) {
        instance.remoteConfigProvider = value;
    }

    public static void injectOsagoProvider(MainScreenActivity instance, OsagoRouter value) {
        instance.osagoProvider = value;
    }

    public static void injectRxBus(MainScreenActivity instance, RxBus value) {
        instance.rxBus = value;
    }

    public static void injectLogStore(MainScreenActivity instance, LogStore value) {
        instance.analyticsLog = value;
    }

    public static void injectSecondaryLogStore(MainScreenActivity instance, LogStore value) {
        instance.globalLog = value;
    }
}
