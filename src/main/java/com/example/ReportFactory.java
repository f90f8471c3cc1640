/*
 * Dagger Factory that supplies a Gson instance by calling GsonModule.provideGson on every get(). A
 * null result fails through checkNotNull with a NullPointerException.
 */
package com.example;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class ReportFactory implements Factory<Gson> {

    private final GsonModule module;

    public ReportFactory(GsonModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideReport();
    }

    public Gson provideReport() {
        return provideReport(module);
    }

    public static Gson provideReport(GsonModule instance) {
        return proxyProvideReport(instance);
    }

    public static ReportFactory create(GsonModule module) {
        return new ReportFactory(module);
    }

    /**
     * Every route converges here, whether it starts from get or from a static call.
     */
    public static Gson proxyProvideReport(GsonModule instance) {
        return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
