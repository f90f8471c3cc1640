/*
 * Dagger factory that supplies the Context held by an AppProvidesModule; get, provide() and the
 * static provide all delegate to provideContext, which reads module.context() again on each call
 * because this class stores no result.
 */
package com.example;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

/**
 * Each get returns module.context() through Preconditions.checkNotNull with a message that null is not allowed.
 */
public final class ContextProviderFactory implements Factory<Context> {
    /**
     * Held for the factory's lifetime; every get reads the context from this same module.
     */
    private final AppProvidesModule module;

    public ContextProviderFactory(AppProvidesModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provide();
    }

    public Context provide() {
        return provide(module);
    }

    public static Context provide(AppProvidesModule module) {
        return provideContext(module);
    }

    public static ContextProviderFactory create(AppProvidesModule module) {
        return new ContextProviderFactory(module);
    }

    public static Context provideContext(AppProvidesModule module) {
        return Preconditions.checkNotNull(module.context(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
