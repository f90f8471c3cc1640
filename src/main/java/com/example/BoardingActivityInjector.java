package com.example;

/**
 * Sets the members of TutorialActivity that DaggerAppComponent injects.
 */
public final class BoardingActivityInjector {
    public static void injectViewModelFactory(TutorialActivity instance, ViewModelFactory value) {
        instance.vmFactory = value;
    }

    public static void injectRemoteConfig(TutorialActivity instance, RemoteConfig value) {
        instance.remoteConfigProvider = value;
    }
}
