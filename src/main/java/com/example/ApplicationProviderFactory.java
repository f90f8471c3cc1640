/*
 * Dagger factory that supplies the Application held by an AppProvidesModule. An instance made by
 * create and the static methods take the same path: get, provide() and the static provide all end
 * in provideApplication.
 */
package com.example;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

/**
 * Each get returns module.getApp() through Preconditions.checkNotNull with a message that null is not allowed.
 */
public final class ApplicationProviderFactory implements Factory<Application> {
    private final AppProvidesModule module;

    public ApplicationProviderFactory(AppProvidesModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return provide();
    }

    public Application provide() {
        return provide(module);
    }

    public static Application provide(AppProvidesModule module) {
        return provideApplication(module);
    }

    public static ApplicationProviderFactory create(AppProvidesModule module) {
        return new ApplicationProviderFactory(module);
    }

    public static Application provideApplication(AppProvidesModule module) {
        // A null from the module raises a NullPointerException here instead of reaching the object
        // graph.
        return Preconditions.checkNotNull(module.getApp(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
