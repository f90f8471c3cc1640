/*
 * Dagger Factory that supplies a BillingFactory. Each get() takes AppPrefs from
 * preferencesProvider and passes them to SettingsModule.provideSettingsStore. If that method
 * returns null, it fails with a NullPointerException carrying an explanatory message.
 */
package com.example;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HelperFactory implements Factory<BillingFactory> {
  private SettingsModule module;

  private Provider<AppPrefs> preferencesProvider;

  public HelperFactory(SettingsModule module, Provider<AppPrefs> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BillingFactory get() {
    return provideHelper();
  }

  public BillingFactory provideHelper() {
    return provideHelper(module, preferencesProvider);
  }

  public static BillingFactory provideHelper(SettingsModule instance, Provider<AppPrefs> preferencesProvider) {
    // Preferences are pulled from the provider on every call rather than held here.
    return proxyProvideHelper(instance, preferencesProvider.get());
  }

  public static BillingFactory proxyProvideHelper(SettingsModule instance,
      AppPrefs preferences) {
    return Preconditions.checkNotNull(instance.provideSettingsStore(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
