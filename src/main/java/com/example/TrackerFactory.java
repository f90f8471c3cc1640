package com.example;

import android.content.Context;

/**
 * Supplies a LogStore from the LogStoreModule's provideLogStore, with the Context resolved on each
 * get().
 */
public final class TrackerFactory implements Factory<LogStore> {
    private final LogStoreModule module;

    private final Supplier<Context> contextProvider;

    public TrackerFactory(LogStoreModule module, Supplier<Context> contextProvider) {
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
                                             Supplier<Context> contextProvider) {
        // Nothing is cached: every call resolves the Context and asks the module again.
        return proxyProvideTracker(instance, contextProvider.get());
    }

    public static TrackerFactory create(LogStoreModule module,
                                           Supplier<Context> contextProvider) {
        return new TrackerFactory(module, contextProvider);
    }

    public static LogStore proxyProvideTracker(LogStoreModule instance, Context context) {
        // A null LogStore is rejected here instead of returned.
        return Preconditions.checkNotNull(instance.provideLogStore(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
