package com.example;

import ru.tordalia.autoexpert.activity.PhoneActivity;

/**
 * Sets the members of PhoneActivity that DaggerAppComponent injects.
 */
public final class PhoneActivityInjector {
    public static void injectAppPrefs(PhoneActivity instance, AppPrefs value) {
        instance.prefs = value;
    }
}
