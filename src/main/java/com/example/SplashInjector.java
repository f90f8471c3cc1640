package com.example;

import ru.tordalia.autoexpert.ui.splash.SplashActivity;

/**
 * Sets the members of SplashActivity that DaggerAppComponent injects.
 */
public final class SplashInjector {
    public static void injectViewModelFactory(SplashActivity instance, ViewModelFactory value) {
        instance.vmFactory = value;
    }

    public static void injectAppPrefs(SplashActivity instance, AppPrefs value) {
        instance.prefs = value;
    }
}
