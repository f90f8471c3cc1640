/*
 * Dagger Factory that produces a VinDao. Each get() obtains a Context from contextProvider and
 * hands it to AppProvidesModule.provideVinDao. The static overloads let the same construction run
 * without a factory instance. checkNotNull makes a null module result fail at once with a
 * NullPointerException rather than flowing on to callers.
 */
package com.example;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

public final class DatabaseFactory implements Factory<VinDao> {
  private final AppProvidesModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(AppProvidesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VinDao get() {
    return provideDatabase();
  }

  public VinDao provideDatabase() {
    return provideDatabase(module, contextProvider);
  }

  public static VinDao provideDatabase(AppProvidesModule instance,
      Provider<Context> contextProvider) {
    // A Context is taken from the provider on each call; nothing is cached in this factory.
    return proxyProvideDatabase(instance, contextProvider.get());
  }

  public static DatabaseFactory create(AppProvidesModule module,
      Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  public static VinDao proxyProvideDatabase(AppProvidesModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideVinDao(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
