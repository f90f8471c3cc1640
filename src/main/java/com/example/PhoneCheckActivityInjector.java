package com.example;

import ru.tordalia.autoexpert.activity.PhoneCheckActivity;

/**
 * Sets the members of PhoneCheckActivity that DaggerAppComponent injects.
 */
public final class PhoneCheckActivityInjector {
    public static void injectAppPrefs(PhoneCheckActivity instance, AppPrefs value) {
        instance.prefs = value;
    }

    public static void injectApi(PhoneCheckActivity instance, ReportClient value) {
        instance.api = value;
    }
}
