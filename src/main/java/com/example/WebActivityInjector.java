package com.example;

import ru.tordalia.autoexpert.activity.WebActivity;

/**
 * Sets the members of WebActivity that DaggerAppComponent injects.
 */
public final class WebActivityInjector {
    public static void injectRxBus(WebActivity instance, RxBus value) {
        instance.rxBus = value;
    }
}
