package com.example;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.tordalia.autoexpert.ui.home.HomeViewModel;

/**
 * A new HomeViewModel on each get().
 */
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
    private final Provider<RemoteConfig> remoteConfigProvider;

    private HomeViewModelFactory(Provider<RemoteConfig> remoteConfigProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public HomeViewModel get() {
        return new HomeViewModel(remoteConfigProvider.get());
    }

    public static HomeViewModelFactory create(Provider<RemoteConfig> remoteConfigProvider) {
        return new HomeViewModelFactory(remoteConfigProvider);
    }
}
