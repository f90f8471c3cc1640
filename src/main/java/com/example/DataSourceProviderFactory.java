/*
 * Dagger factory that assembles a ProDetailsLoader from four dependencies through
 * AppProvidesModule.provideGateway. Calls go from get to provide() to the static provide. The
 * static provide resolves the Context, ReportClient, VinHistoryRepository and Gson providers in
 * that order and hands the values to provideDataSource for the null check. Nothing is stored
 * between calls, so every get resolves all four providers again and calls the module again.
 */
package com.example;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.gson.Gson;

import android.content.Context;

public final class DataSourceProviderFactory implements Factory<ProDetailsLoader> {
    private final AppProvidesModule module;

    private final Provider<Context> contextProvider;

    /**
     * Typed ReportClient though named repositoryProvider; it supplies the second argument of
     * provideGateway.
     */
    private final Provider<ReportClient> repositoryProvider;

    private final Provider<VinHistoryRepository> historyRepositoryProvider;

    /**
     * Named schedulerProvider but typed Gson; its value reaches provideDataSource as the parameter
     * jsonParser.
     */
    private final Provider<Gson> schedulerProvider;

    /**
     * Only stores the providers; none of them is resolved until get runs.
     */
    public DataSourceProviderFactory(AppProvidesModule module, Provider<Context> contextProvider, Provider<ReportClient> repositoryProvider, Provider<VinHistoryRepository> historyRepositoryProvider, Provider<Gson> schedulerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ProDetailsLoader get() {
        return provide();
    }

    public ProDetailsLoader provide() {
        return provide(module, contextProvider, repositoryProvider, historyRepositoryProvider, schedulerProvider);
    }

    public static ProDetailsLoader provide(AppProvidesModule module, Provider<Context> contextProvider, Provider<ReportClient> repositoryProvider, Provider<VinHistoryRepository> historyRepositoryProvider, Provider<Gson> schedulerProvider) {
        // All four get() calls finish before provideDataSource runs, so an exception from any
        // provider stops the call before the module is reached.
        return provideDataSource(module, contextProvider.get(), repositoryProvider.get(), historyRepositoryProvider.get(), schedulerProvider.get());
    }

    public static DataSourceProviderFactory create(AppProvidesModule module, Provider<Context> contextProvider, Provider<ReportClient> repositoryProvider, Provider<VinHistoryRepository> historyRepositoryProvider, Provider<Gson> schedulerProvider) {
        // Static entry point whose parameters follow the same order as the constructor.
        return new DataSourceProviderFactory(module, contextProvider, repositoryProvider, historyRepositoryProvider, schedulerProvider);
    }

    /**
     * The order passed to provideGateway is context, repository, vinHistoryRepository, then the
     * Gson value. Swapping the providers in create breaks this order.
     */
    public static ProDetailsLoader provideDataSource(AppProvidesModule module, Context context, ReportClient repository, VinHistoryRepository vinHistoryRepository, Gson jsonParser) {
        return Preconditions.checkNotNull(module.provideGateway(context, repository, vinHistoryRepository, jsonParser), "Cannot return null from a non-@Nullable @Provides method");
    }
}
