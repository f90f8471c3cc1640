package com.example

import android.app.Service
import dagger.android.AndroidInjection

/**
 * A service whose fields the app's component fills before it starts work.
 */
abstract class BaseService : Service() {
    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }
}
