package com.example

import android.content.Context

class LogStoreModule {

    /**
     * Each call makes a new LogStore, and that constructor throws if Timber cannot be loaded.
     */
    fun provideLogStore(ctx: Context): LogStore = LogStore(ctx)
}
