package com.example;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the OSAGO router.
 */
public final class ConnectivityFactory implements Factory<OsagoRouter> {
    private final OsagoRouterFactory module;
    private final Provider<Context> contextProvider;
    private final Provider<AppPrefs> prefsProvider;
    private final Provider<RemoteConfig> remoteConfigProvider;

    private ConnectivityFactory(OsagoRouterFactory module, Provider<Context> contextProvider, Provider<AppPrefs> prefsProvider, Provider<RemoteConfig> remoteConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public OsagoRouter get() {
        return dagger.internal.Preconditions.checkNotNull(module.create(contextProvider.get(), prefsProvider.get(), remoteConfigProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ConnectivityFactory create(OsagoRouterFactory module, Provider<Context> contextProvider, Provider<AppPrefs> prefsProvider, Provider<RemoteConfig> remoteConfigProvider) {
        return new ConnectivityFactory(module, contextProvider, prefsProvider, remoteConfigProvider);
    }
}
