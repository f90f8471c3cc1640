/*
 * Dagger Factory that produces a PhoneDao. Each get() takes a Context from contextProvider and
 * passes it to AppProvidesModule.providePhoneDao. The instance methods delegate to static ones, so
 * the same construction can run without a factory object. checkNotNull turns a null module result
 * into a NullPointerException with an explanatory message.
 */
package com.example;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

public final class CacheFactory implements Factory<PhoneDao> {
  private final AppProvidesModule module;

  private final Provider<Context> contextProvider;

  public CacheFactory(AppProvidesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneDao get() {
    return provideCache();
  }

  public PhoneDao provideCache() {
    return provideCache(module, contextProvider);
  }

  public static PhoneDao provideCache(AppProvidesModule instance, Provider<Context> contextProvider) {
    // The Context is requested from the provider on every call and is not stored here.
    return proxyProvideCache(instance, contextProvider.get());
  }

  public static CacheFactory create(AppProvidesModule module, Provider<Context> contextProvider) {
    return new CacheFactory(module, contextProvider);
  }

  public static PhoneDao proxyProvideCache(AppProvidesModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePhoneDao(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
