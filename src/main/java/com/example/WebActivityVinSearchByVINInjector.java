package com.example;

import ru.tordalia.autoexpert.activity.WebActivityVinSearchByVIN;

/**
 * Sets the members of WebActivityVinSearchByVIN that DaggerAppComponent injects.
 */
public final class WebActivityVinSearchByVINInjector {
    public static void injectAppPrefs(WebActivityVinSearchByVIN instance, AppPrefs value) {
        instance.prefs = value;
    }
}
