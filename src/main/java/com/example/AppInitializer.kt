package com.example

/**
 * Called by the home screen (MainActivityParent.onCreate) on creation. Everything the app needs is
 * set up by CheckAutoApp.onCreate, so init does nothing.
 */
object AppInitializer {
    @JvmStatic
    fun init() {
    }
}
