/*
 * Static helpers that assign dependencies straight into CheckAutoApp fields: injectReportService
 * sets component, injectBillingStore sets prefsStore and injectGlobalLogger sets globalLog.
 */
package com.example;

import ru.tordalia.autoexpert.CheckAutoApp;

public final class CheckAutoAppInjector {
    public static void injectReportService(CheckAutoApp checkAutoApp, AppComponent component) {
        checkAutoApp.component = component;
    }

    public static void injectBillingStore(CheckAutoApp instance, BuyEventTracker prefsStore) {
        instance.prefsStore = prefsStore;
    }

    public static void injectGlobalLogger(CheckAutoApp instance, LogStore globalLog) {
        instance.globalLog = globalLog;
    }
}
