package com.example;

import ru.tordalia.autoexpert.ui.eosago.OsagoBoardingActivity;

/**
 * Sets the members of OsagoBoardingActivity that DaggerAppComponent injects.
 */
public final class OsagoBoardingInjector {
    public static void injectOsagoProvider(OsagoBoardingActivity instance, OsagoRouter value) {
        instance.osagoProvider = value;
    }
}
