package com.example;

import ru.tordalia.autoexpert.activity.FsspActivity;

/**
 * Sets the members of FsspActivity that DaggerAppComponent injects.
 */
public final class FsspActivityInjector {
    public static void injectApi(FsspActivity instance, ReportClient value) {
        instance.api = value;
    }

    public static void injectAppPrefs(FsspActivity instance, AppPrefs value) {
        instance.prefs = value;
    }
}
