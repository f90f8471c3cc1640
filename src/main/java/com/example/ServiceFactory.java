/*
 * Dagger Factory that produces an AppRatingHelper from two inputs. Each get() resolves a Context
 * and AppPrefs from their providers and passes both to AppProvidesModule.provideDataStore. The
 * instance methods forward to static overloads, so callers can also build the helper without a
 * factory. checkNotNull rejects a null module result by throwing a NullPointerException with the
 * given message.
 */
package com.example;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

public final class ServiceFactory implements Factory<AppRatingHelper> {
  private final AppProvidesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppPrefs> preferencesProvider;

  public ServiceFactory(AppProvidesModule module, Provider<Context> contextProvider, Provider<AppPrefs> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppRatingHelper get() {
    return provideService();
  }

  public AppRatingHelper provideService() {
    return provideService(module, contextProvider, preferencesProvider);
  }

  public static AppRatingHelper provideService(AppProvidesModule instance, Provider<Context> contextProvider,
      Provider<AppPrefs> preferencesProvider) {
    // The Context is resolved before AppPrefs, and both providers are queried on every call, so
    // any work they do to build their values repeats per get().
    return proxyProvideService(instance, contextProvider.get(), preferencesProvider.get());
  }

  public static ServiceFactory create(AppProvidesModule module,
      Provider<Context> contextProvider, Provider<AppPrefs> preferencesProvider) {
    return new ServiceFactory(module, contextProvider, preferencesProvider);
  }

  public static AppRatingHelper proxyProvideService(AppProvidesModule instance, Context context,
      AppPrefs preferences) {
    return Preconditions.checkNotNull(instance.provideDataStore(context, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
