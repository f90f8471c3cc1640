/*
 * Dagger Factory that supplies an RxBus by calling StoreModule.provideStore on every get(). A null
 * result is rejected through Preconditions.checkNotNull, which throws a NullPointerException
 * carrying the given message.
 */
package com.example;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusFactory implements Factory<RxBus> {
    private final StoreModule module;

    public BusFactory(StoreModule module) {
        this.module = module;
    }

    @Override
    public RxBus get() {
        return provideBus();
    }

    public RxBus provideBus() {
        return provideBus(module);
    }

    public static RxBus provideBus(StoreModule instance) {
        return proxyProvideBus(instance);
    }

    public static BusFactory create(StoreModule module) {
        return new BusFactory(module);
    }

    /**
     * Every route converges here: get, both provideBus overloads, and callers with no factory
     * instance.
     */
    public static RxBus proxyProvideBus(StoreModule instance) {
        return Preconditions.checkNotNull(instance.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
