/*
 * Sets the package-level rxBus field of a BaseMvpActivity.
 */
package com.example;

public final class RxBusInjector {
    public static void injectRxBus(BaseMvpActivity instance, RxBus rxBus) {
        instance.rxBus = rxBus;
    }
}
