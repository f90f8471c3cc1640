/*
 * Dagger factory that builds a ReportClient through AppProvidesModule.provideApi. Each get
 * resolves the Context provider and then the AppPrefs provider, and passes both to
 * provideRepository. A null from the module becomes a NullPointerException; the factory stores no
 * result between calls.
 */
package com.example;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

public final class RepositoryProviderFactory implements Factory<ReportClient> {
    private final AppProvidesModule module;

    private final Provider<Context> contextProvider;

    /**
     * Named schedulerProvider but typed AppPrefs; its value becomes the second argument to
     * provideApi.
     */
    private final Provider<AppPrefs> schedulerProvider;

    public RepositoryProviderFactory(AppProvidesModule module, Provider<Context> contextProvider, Provider<AppPrefs> schedulerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ReportClient get() {
        return provide();
    }

    public ReportClient provide() {
        return provide(module, contextProvider, schedulerProvider);
    }

    public static ReportClient provide(AppProvidesModule module, Provider<Context> contextProvider, Provider<AppPrefs> schedulerProvider) {
        return provideRepository(module, contextProvider.get(), schedulerProvider.get());
    }

    public static RepositoryProviderFactory create(AppProvidesModule module, Provider<Context> contextProvider, Provider<AppPrefs> schedulerProvider) {
        // Takes the same arguments in the same order as the constructor.
        return new RepositoryProviderFactory(module, contextProvider, schedulerProvider);
    }

    public static ReportClient provideRepository(AppProvidesModule module, Context context, AppPrefs scheduler) {
        return Preconditions.checkNotNull(module.provideApi(context, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
