/*
 * Exposes AppPrefs as a BillingFactory by wrapping it in PrefsBillingFactory.
 */
package com.example

class SettingsModule {

    fun provideSettingsStore(prefs: AppPrefs): BillingFactory = PrefsBillingFactory(prefs)

}
