package com.example;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.tordalia.autoexpert.ui.splash.SplashViewModel;

/**
 * A new SplashViewModel on each get().
 */
public final class SplashViewModelFactory implements Factory<SplashViewModel> {
    private final Provider<AppPrefs> prefsProvider;
    private final Provider<ReportClient> apiProvider;
    private final Provider<RemoteConfig> remoteConfigProvider;

    private SplashViewModelFactory(Provider<AppPrefs> prefsProvider, Provider<ReportClient> apiProvider, Provider<RemoteConfig> remoteConfigProvider) {
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public SplashViewModel get() {
        return new SplashViewModel(prefsProvider.get(), apiProvider.get(), remoteConfigProvider.get());
    }

    public static SplashViewModelFactory create(Provider<AppPrefs> prefsProvider, Provider<ReportClient> apiProvider, Provider<RemoteConfig> remoteConfigProvider) {
        return new SplashViewModelFactory(prefsProvider, apiProvider, remoteConfigProvider);
    }
}
