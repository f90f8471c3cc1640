/*
 * Dagger Factory that produces a ReportDao. Each get() takes a Context from contextProvider and
 * hands it to AppProvidesModule.provideReportDao. The static overloads allow the same construction
 * without a factory instance. A null module result is turned into a NullPointerException with an
 * explanatory message by checkNotNull.
 */
package com.example;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

public final class RepositoryFactory implements Factory<ReportDao> {
  private final AppProvidesModule module;

  private final Provider<Context> contextProvider;

  public RepositoryFactory(AppProvidesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReportDao get() {
    return provideRepository();
  }

  public ReportDao provideRepository() {
    return provideRepository(module, contextProvider);
  }

  public static ReportDao provideRepository(AppProvidesModule instance, Provider<Context> contextProvider) {
    // A Context is obtained from the provider on every call; this factory caches nothing.
    return proxyProvideRepository(instance, contextProvider.get());
  }

  public static RepositoryFactory create(AppProvidesModule module, Provider<Context> contextProvider) {
    return new RepositoryFactory(module, contextProvider);
  }

  public static ReportDao proxyProvideRepository(AppProvidesModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideReportDao(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
