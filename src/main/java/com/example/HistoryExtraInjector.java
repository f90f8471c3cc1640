package com.example;

import ru.tordalia.autoexpert.ui.history.HistoryActivity;

/**
 * Sets the members of HistoryActivity that DaggerAppComponent injects.
 */
public final class HistoryExtraInjector {
    public static void injectAppPrefs(HistoryActivity instance, AppPrefs value) {
        instance.presenter = value;
    }

    public static void injectPdfRepository(HistoryActivity instance, PdfRepository value) {
        instance.reportGenerator = value;
    }

    public static void injectRxBus(HistoryActivity instance, RxBus value) {
        instance.rxBus = value;
    }
}
