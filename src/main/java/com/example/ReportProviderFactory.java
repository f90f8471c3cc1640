package com.example;

import dagger.internal.Factory;

/**
 * Builds the RemoteConfig.
 */
public final class ReportProviderFactory implements Factory<RemoteConfig> {
    private final ConfigFactory module;

    private ReportProviderFactory(ConfigFactory module) {
        this.module = module;
    }

    @Override
    public RemoteConfig get() {
        return dagger.internal.Preconditions.checkNotNull(module.createConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ReportProviderFactory create(ConfigFactory module) {
        return new ReportProviderFactory(module);
    }
}
