/*
 * Dagger factory that obtains a HistoryDatabase from AppProvidesModule.provideHistoryDatabase. get
 * resolves the Context provider on each call and passes the value through provideHistoryDatabase,
 * which throws a NullPointerException if the module returns null. The class keeps no reference to
 * the database it returns.
 */
package com.example;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.tordalia.autoexpert.db.HistoryDatabase;

public final class HistoryDatabaseProviderFactory implements Factory<HistoryDatabase> {
    private final AppProvidesModule module;

    private final Provider<Context> contextProvider;

    public HistoryDatabaseProviderFactory(AppProvidesModule module, Provider<Context> contextProvider) {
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

    public static HistoryDatabase provide(AppProvidesModule module, Provider<Context> contextProvider) {
        // The Context is fetched from its provider on every call rather than once at construction.
        return provideHistoryDatabase(module, contextProvider.get());
    }

    public static HistoryDatabaseProviderFactory create(AppProvidesModule module, Provider<Context> contextProvider) {
        return new HistoryDatabaseProviderFactory(module, contextProvider);
    }

    public static HistoryDatabase provideHistoryDatabase(AppProvidesModule module, Context context) {
        return Preconditions.checkNotNull(module.provideHistoryDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
