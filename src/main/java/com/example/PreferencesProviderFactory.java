package com.example;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the AppPrefs from the application context.
 */
public final class PreferencesProviderFactory implements Factory<AppPrefs> {
    private final AppProvidesModule module;
    private final Provider<Context> contextProvider;

    private PreferencesProviderFactory(AppProvidesModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppPrefs get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideSettings(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PreferencesProviderFactory create(AppProvidesModule module, Provider<Context> contextProvider) {
        return new PreferencesProviderFactory(module, contextProvider);
    }
}
