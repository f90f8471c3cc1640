package com.example

import android.app.Application

class GibddCacheModule {

    /**
     * Builds a new BuyEventTracker on each call; no instance is kept here.
     */
    fun provideGibddCache(app: Application, prefs: AppPrefs): BuyEventTracker = BuyEventTracker(app, prefs)
}
