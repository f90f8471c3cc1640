/*
 * Sets a BaseDesignAppDialog's rxBus field to the supplied RxBus.
 */
package com.example;

import ru.tordalia.autoexpert.dialogs.BaseDesignAppDialog;

public final class DialogInjector {
    public static void injectRxBus(BaseDesignAppDialog baseDesignAppDialog, RxBus rxBus) {
        baseDesignAppDialog.rxBus = rxBus;
    }
}
