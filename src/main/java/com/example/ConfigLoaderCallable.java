/*
 * Adapts a ConfigContainerLoader to a Callable, so the loader's load() can run as a submitted task
 * and its result becomes the task result.
 */
package com.example;

import java.util.concurrent.Callable;

final class ConfigLoaderCallable implements Callable {
    private final ConfigContainerLoader loader;

    private ConfigLoaderCallable(ConfigContainerLoader loader) {
        this.loader = loader;
    }

    static Callable create(ConfigContainerLoader loader) {
        return new ConfigLoaderCallable(loader);
    }

    @Override
    public final Object call() {
        return loader.load();
    }
}
