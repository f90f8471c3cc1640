/*
 * Dagger Factory that builds a new ViewModelFactory on every get(). It hands the factory the map
 * from each ViewModel class to its Provider, obtained from providersProvider. No module is
 * involved and no null check is applied, since a constructor call cannot return null.
 */
package com.example;

import android.arch.lifecycle.ViewModel;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public ViewModelFactory get() {
    return provideViewModelFactory();
  }

  public ViewModelFactory provideViewModelFactory() {
    return provideViewModelFactory(providersProvider);
  }

  public static ViewModelFactory provideViewModelFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    // The map is fetched from its provider each time a factory is built.
    return new ViewModelFactory(providersProvider.get());
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new ViewModelFactoryProvider(providersProvider);
  }
}
