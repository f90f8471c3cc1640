package com.example;

import java.util.Map;

/**
 * Builds a new ViewModelFactory on each get() from the map of ViewModel class to supplier.
 */
public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  private final Supplier<Map<Class<? extends ViewModel>, Supplier<ViewModel>>> providersProvider;

  public ViewModelFactoryProvider(
      Supplier<Map<Class<? extends ViewModel>, Supplier<ViewModel>>> providersProvider) {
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
      Supplier<Map<Class<? extends ViewModel>, Supplier<ViewModel>>> providersProvider) {
    // The map is fetched when the factory is built, not when this provider is created.
    return new ViewModelFactory(providersProvider.get());
  }

  public static ViewModelFactoryProvider create(
      Supplier<Map<Class<? extends ViewModel>, Supplier<ViewModel>>> providersProvider) {
    return new ViewModelFactoryProvider(providersProvider);
  }
}
