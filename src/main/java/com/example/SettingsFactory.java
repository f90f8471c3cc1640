/*
 * Dagger Factory that supplies a CacheDurationPolicy. Each get() takes AppPrefs from
 * preferencesProvider and passes them to AppProvidesModule.provideTtlProvider. The static
 * overloads let the policy be built without a factory instance. checkNotNull turns a null module
 * result into a NullPointerException carrying an explanatory message.
 */
package com.example;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsFactory implements Factory<CacheDurationPolicy> {
  private final AppProvidesModule module;

  private final Provider<AppPrefs> preferencesProvider;

  public SettingsFactory(AppProvidesModule module, Provider<AppPrefs> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CacheDurationPolicy get() {
    return provideSettings();
  }

  public CacheDurationPolicy provideSettings() {
    return provideSettings(module, preferencesProvider);
  }

  public static CacheDurationPolicy provideSettings(AppProvidesModule instance,
      Provider<AppPrefs> preferencesProvider) {
    // Preferences are requested from the provider on each call; none are stored here.
    return proxyProvideSettings(instance, preferencesProvider.get());
  }

  public static SettingsFactory create(AppProvidesModule module,
      Provider<AppPrefs> preferencesProvider) {
    return new SettingsFactory(module, preferencesProvider);
  }

  public static CacheDurationPolicy proxyProvideSettings(AppProvidesModule instance,
      AppPrefs preferences) {
    return Preconditions.checkNotNull(instance.provideTtlProvider(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
