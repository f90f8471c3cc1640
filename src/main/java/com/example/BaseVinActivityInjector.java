package com.example;

/**
 * Sets the members of VinCheckActivity that DaggerAppComponent injects.
 */
public final class BaseVinActivityInjector {
    public static void injectApi(VinCheckActivity instance, ReportClient value) {
        instance.api = value;
    }

    public static void injectAppPrefs(VinCheckActivity instance, AppPrefs value) {
        instance.preferenceManager = value;
    }
}
