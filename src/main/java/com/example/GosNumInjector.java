package com.example;

import com.google.gson.Gson;
import ru.tordalia.autoexpert.db.HistoryDatabase;

/**
 * Sets the members of GosNumCheckActivity that DaggerAppComponent injects.
 */
public final class GosNumInjector {
    public static void injectHistoryDatabase(GosNumCheckActivity instance, HistoryDatabase value) {
        instance.historyDatabase = value;
    }

    public static void injectRxBus(GosNumCheckActivity instance, RxBus value) {
        instance.rxBus = value;
    }

    public static void injectApi(GosNumCheckActivity instance, ReportClient value) {
        instance.apiService = value;
    }

    public static void injectVinHistory(GosNumCheckActivity instance, VinHistoryRepository value) {
        instance.cacheProvider = value;
    }

    public static void injectJsonParser(GosNumCheckActivity instance, Gson value) {
        instance.gson = value;
    }

    public static void injectRemoteConfig(GosNumCheckActivity instance, RemoteConfig value) {
        instance.remoteConfigProvider = value;
    }
}
