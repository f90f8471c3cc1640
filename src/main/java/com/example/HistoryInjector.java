package com.example;

/**
 * Sets the members of BaseHistoryActivity that DaggerAppComponent injects.
 */
public final class HistoryInjector {
    public static void injectViewModelFactory(BaseHistoryActivity instance, ViewModelFactory value) {
        instance.viewModelFactory = value;
    }
}
