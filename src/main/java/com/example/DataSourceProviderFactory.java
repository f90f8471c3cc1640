package com.example;

import android.content.Context;

/**
 * Builds a ProDetailsLoader from module.provideGateway. All four providers are read on every get,
 * so nothing is cached here.
 */
public final class DataSourceProviderFactory implements dnf<ProDetailsLoader> {
    private final AppProvidesModule module;

    private final dwq<Context> contextProvider;

    private final dwq<ReportClient> repositoryProvider;

    private final dwq<VinHistoryRepository> historyRepositoryProvider;

    /**
     * Named schedulerProvider but typed dgs; its value reaches provideDataSource as the parameter
     * jsonParser.
     */
    private final dwq<dgs> schedulerProvider;

    public DataSourceProviderFactory(AppProvidesModule module, dwq<Context> contextProvider, dwq<ReportClient> repositoryProvider, dwq<VinHistoryRepository> historyRepositoryProvider, dwq<dgs> schedulerProvider) {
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

    public static ProDetailsLoader provide(AppProvidesModule module, dwq<Context> contextProvider, dwq<ReportClient> repositoryProvider, dwq<VinHistoryRepository> historyRepositoryProvider, dwq<dgs> schedulerProvider) {
        return provideDataSource(module, contextProvider.get(), repositoryProvider.get(), historyRepositoryProvider.get(), schedulerProvider.get());
    }

    public static DataSourceProviderFactory create(AppProvidesModule module, dwq<Context> contextProvider, dwq<ReportClient> repositoryProvider, dwq<VinHistoryRepository> historyRepositoryProvider, dwq<dgs> schedulerProvider) {
        return new DataSourceProviderFactory(module, contextProvider, repositoryProvider, historyRepositoryProvider, schedulerProvider);
    }

    /**
     * The order passed to provideGateway is context, repository, vinHistoryRepository, then the
     * dgs value. Swapping the providers in create breaks this order.
     */
    public static ProDetailsLoader provideDataSource(AppProvidesModule module, Context context, ReportClient repository, VinHistoryRepository vinHistoryRepository, dgs jsonParser) {
        return dnj.f(module.provideGateway(context, repository, vinHistoryRepository, jsonParser), "Cannot return null from a non-@Nullable @Provides method");
    }
}
