package com.example;

import ru.tordalia.autoexpert.activity.WebActivityVinSearchByGosnum;

/**
 * Sets the members of WebActivityVinSearchByGosnum that DaggerAppComponent injects.
 */
public final class WebActivityVinSearchByGosnumInjector {
    public static void injectAppPrefs(WebActivityVinSearchByGosnum instance, AppPrefs value) {
        instance.prefs = value;
    }
}
