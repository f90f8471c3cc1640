package com.example;

import ru.tordalia.autoexpert.db.HistoryDatabase;

/**
 * Builds a VinHistoryRepository from module.provideHistoryCache. Both providers are read on every
 * get, so nothing is cached here.
 */
public final class HistoryRepositoryProviderFactory implements dnf<VinHistoryRepository> {
    private final AppProvidesModule module;

    private final dwq<HistoryDatabase> databaseProvider;

    /**
     * Named dataSourceProvider but typed CacheDurationPolicy; its value is the second argument to
     * provideHistoryCache.
     */
    private final dwq<CacheDurationPolicy> dataSourceProvider;

    public HistoryRepositoryProviderFactory(AppProvidesModule module, dwq<HistoryDatabase> databaseProvider, dwq<CacheDurationPolicy> dataSourceProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public VinHistoryRepository get() {
        return provide();
    }

    public VinHistoryRepository provide() {
        return provide(module, databaseProvider, dataSourceProvider);
    }

    public static VinHistoryRepository provide(AppProvidesModule module, dwq<HistoryDatabase> databaseProvider, dwq<CacheDurationPolicy> dataSourceProvider) {
        return provideHistoryRepository(module, databaseProvider.get(), dataSourceProvider.get());
    }

    public static HistoryRepositoryProviderFactory create(AppProvidesModule module, dwq<HistoryDatabase> databaseProvider, dwq<CacheDurationPolicy> dataSourceProvider) {
        return new HistoryRepositoryProviderFactory(module, databaseProvider, dataSourceProvider);
    }

    public static VinHistoryRepository provideHistoryRepository(AppProvidesModule module, HistoryDatabase historyDb, CacheDurationPolicy cacheDurationPolicy) {
        return dnj.f(module.provideHistoryCache(historyDb, cacheDurationPolicy), "Cannot return null from a non-@Nullable @Provides method");
    }
}
