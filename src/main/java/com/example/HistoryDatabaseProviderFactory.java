package com.example;

import android.content.Context;

import ru.tordalia.autoexpert.db.HistoryDatabase;

/**
 * Builds a HistoryDatabase from module.provideHistoryDatabase. The Context is fetched and the
 * module called again on every get, so this factory keeps no instance.
 */
public final class HistoryDatabaseProviderFactory implements dnf<HistoryDatabase> {
    private final AppProvidesModule module;

    private final dwq<Context> contextProvider;

    public HistoryDatabaseProviderFactory(AppProvidesModule module, dwq<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public HistoryDatabase get() {
        return provide();
    }

    public HistoryDatabase provide() {
        return provide(module, contextProvider);
    }

    public static HistoryDatabase provide(AppProvidesModule module, dwq<Context> contextProvider) {
        return provideHistoryDatabase(module, contextProvider.get());
    }

    public static HistoryDatabaseProviderFactory create(AppProvidesModule module, dwq<Context> contextProvider) {
        return new HistoryDatabaseProviderFactory(module, contextProvider);
    }

    public static HistoryDatabase provideHistoryDatabase(AppProvidesModule module, Context context) {
        return dnj.f(module.provideHistoryDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
