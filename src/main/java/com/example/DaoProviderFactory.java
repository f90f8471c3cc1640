/*
 * Dagger factory that builds a BuyEventTracker through GibddCacheModule.provideGibddCache. Each
 * get pulls a value from the Application provider and from the AppPrefs provider, passes both to
 * provideDatabase, and turns a null result into a NullPointerException. The factory stores no
 * result, so every get repeats the whole chain.
 */
package com.example;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

public final class DaoProviderFactory implements Factory<BuyEventTracker> {
    private final GibddCacheModule module;

    private final Provider<Application> applicationProvider;

    /**
     * Named schedulerProvider but typed AppPrefs; its value reaches the module as the second
     * argument.
     */
    private final Provider<AppPrefs> schedulerProvider;

    public DaoProviderFactory(GibddCacheModule module, Provider<Application> applicationProvider, Provider<AppPrefs> schedulerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public BuyEventTracker get() {
        return provide();
    }

    public BuyEventTracker provide() {
        return provide(module, applicationProvider, schedulerProvider);
    }

    /**
     * Both providers are resolved on each call, the application first and then the AppPrefs value.
     */
    public static BuyEventTracker provide(GibddCacheModule module, Provider<Application> applicationProvider, Provider<AppPrefs> schedulerProvider) {
        return provideDatabase(module, applicationProvider.get(), schedulerProvider.get());
    }

    public static DaoProviderFactory create(GibddCacheModule module, Provider<Application> applicationProvider, Provider<AppPrefs> schedulerProvider) {
        return new DaoProviderFactory(module, applicationProvider, schedulerProvider);
    }

    public static BuyEventTracker provideDatabase(GibddCacheModule module, Application application, AppPrefs scheduler) {
        return Preconditions.checkNotNull(module.provideGibddCache(application, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
