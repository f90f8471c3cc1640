/*
 * Dagger Factory that supplies a LogStore. Each get() takes a Context from contextProvider and
 * passes it to LogStoreModule.provideLogStore. The instance methods delegate to static overloads,
 * which callers can use without a factory object. A null module result never reaches callers,
 * because checkNotNull throws a NullPointerException with the given message.
 */
package com.example;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

public final class TrackerFactory implements Factory<LogStore> {
    private final LogStoreModule module;

    private final Provider<Context> contextProvider;

    public TrackerFactory(LogStoreModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LogStore get() {
        return provideTracker();
    }

    public LogStore provideTracker() {
        return provideTracker(module, contextProvider);
    }

    public static LogStore provideTracker(LogStoreModule instance,
                                             Provider<Context> contextProvider) {
        // The Context is fetched from its provider on every call and is not cached by this
        // factory.
        return proxyProvideTracker(instance, contextProvider.get());
    }

    public static TrackerFactory create(LogStoreModule module,
                                           Provider<Context> contextProvider) {
        return new TrackerFactory(module, contextProvider);
    }

    public static LogStore proxyProvideTracker(LogStoreModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideLogStore(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
