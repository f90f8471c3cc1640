package com.example;

import ru.tordalia.autoexpert.ui.vin.VinActivity;

/**
 * Sets the members of VinActivity that DaggerAppComponent injects.
 */
public final class VinInjector {
    public static void injectApi(VinActivity instance, ReportClient value) {
        instance.api = value;
    }

    public static void injectRxBus(VinActivity instance, RxBus value) {
        instance.rxBus = value;
    }

    public static void injectVinDao(VinActivity instance, VinDao value) {
        instance.vinDBDataSource = value;
    }
}
