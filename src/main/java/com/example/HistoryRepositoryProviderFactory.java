/*
 * Dagger factory that builds a VinHistoryRepository with AppProvidesModule.provideHistoryCache.
 * Each get resolves the HistoryDatabase provider, then the CacheDurationPolicy provider, and
 * passes both to provideHistoryRepository. There a null result from the module raises a
 * NullPointerException.
 */
package com.example;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.tordalia.autoexpert.db.HistoryDatabase;

public final class HistoryRepositoryProviderFactory implements Factory<VinHistoryRepository> {
    private final AppProvidesModule module;

    private final Provider<HistoryDatabase> databaseProvider;

    /**
     * Named dataSourceProvider but typed CacheDurationPolicy; it supplies the module's second
     * argument.
     */
    private final Provider<CacheDurationPolicy> dataSourceProvider;

    public HistoryRepositoryProviderFactory(AppProvidesModule module, Provider<HistoryDatabase> databaseProvider, Provider<CacheDurationPolicy> dataSourceProvider) {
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

    public static VinHistoryRepository provide(AppProvidesModule module, Provider<HistoryDatabase> databaseProvider, Provider<CacheDurationPolicy> dataSourceProvider) {
        // databaseProvider.get() is evaluated first, so a database provider that throws keeps the
        // policy provider from being called at all.
        return provideHistoryRepository(module, databaseProvider.get(), dataSourceProvider.get());
    }

    public static HistoryRepositoryProviderFactory create(AppProvidesModule module, Provider<HistoryDatabase> databaseProvider, Provider<CacheDurationPolicy> dataSourceProvider) {
        return new HistoryRepositoryProviderFactory(module, databaseProvider, dataSourceProvider);
    }

    /**
     * This parameter order decides which provider feeds which module argument; the database always
     * comes first.
     */
    public static VinHistoryRepository provideHistoryRepository(AppProvidesModule module, HistoryDatabase historyDb, CacheDurationPolicy cacheDurationPolicy) {
        return Preconditions.checkNotNull(module.provideHistoryCache(historyDb, cacheDurationPolicy), "Cannot return null from a non-@Nullable @Provides method");
    }
}
