/*
 * Dagger Factory that supplies AppPrefs. Each get() resolves a Context through contextProvider and
 * calls AppProvidesModule.provideSettings with it. The instance path delegates to the static
 * overloads, which can also be called directly. checkNotNull converts a null module result into an
 * immediate NullPointerException carrying the given message.
 */
package com.example;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

public final class PreferencesFactory implements Factory<AppPrefs> {
  private final AppProvidesModule module;

  private final Provider<Context> contextProvider;

  public PreferencesFactory(AppProvidesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPrefs get() {
    return providePreferences();
  }

  public AppPrefs providePreferences() {
    return providePreferences(module, contextProvider);
  }

  public static AppPrefs providePreferences(AppProvidesModule instance, Provider<Context> contextProvider) {
    // The Context is fetched from its provider each time and is not kept by the factory.
    return proxyProvidePreferences(instance, contextProvider.get());
  }

  public static PreferencesFactory create(AppProvidesModule module, Provider<Context> contextProvider) {
    return new PreferencesFactory(module, contextProvider);
  }

  public static AppPrefs proxyProvidePreferences(AppProvidesModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSettings(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
