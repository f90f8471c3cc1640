/*
 * Static setters that write the report client into VinCheckActivity's api field and the AppPrefs
 * into its preferenceManager field.
 */
package com.example;

public final class VinCheckActivityInjector {
    public static void injectVinApi(VinCheckActivity instance, ReportClient vinApi) {
        instance.api = vinApi;
    }
    public static void injectPreferenceManager(VinCheckActivity instance, AppPrefs preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }
}
