package com.example

import android.content.Context

class LogStoreModule {

    /**
     * Each call makes a new LogStore, and that constructor throws if ezv cannot be loaded.
     */
    fun provideLogStore(ctx: Context): LogStore = LogStore(ctx)
}
