package com.example

import android.app.Application

class GibddCacheModule {

    /**
     * Builds a new VinCacheManager on each call; no instance is kept here.
     */
    fun provideGibddCache(app: Application, prefs: AppPrefs): VinCacheManager = VinCacheManager(app, prefs)
}
