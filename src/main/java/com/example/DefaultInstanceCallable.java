/*
 * Callable that returns the RemoteConfigManager's instance for the "firebase" namespace, creating
 * that instance on first use.
 */
package com.example;

import java.util.concurrent.Callable;

final class DefaultInstanceCallable implements Callable {
  private final RemoteConfigManager manager;

  DefaultInstanceCallable(RemoteConfigManager manager) {
    this.manager = manager;
  }

  @Override
  public final Object call() {
    return manager.getInstance("firebase");
  }
}
