package com.example;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the DTP router.
 */
public final class VinResultFactory implements Factory<DtpRouter> {
    private final DtpRouterFactory module;
    private final Provider<Context> contextProvider;
    private final Provider<AppPrefs> prefsProvider;
    private final Provider<RemoteConfig> remoteConfigProvider;

    private VinResultFactory(DtpRouterFactory module, Provider<Context> contextProvider, Provider<AppPrefs> prefsProvider, Provider<RemoteConfig> remoteConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public DtpRouter get() {
        return dagger.internal.Preconditions.checkNotNull(module.create(contextProvider.get(), prefsProvider.get(), remoteConfigProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VinResultFactory create(DtpRouterFactory module, Provider<Context> contextProvider, Provider<AppPrefs> prefsProvider, Provider<RemoteConfig> remoteConfigProvider) {
        return new VinResultFactory(module, contextProvider, prefsProvider, remoteConfigProvider);
    }
}
