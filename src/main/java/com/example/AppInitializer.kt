package com.example

/**
 * Called by the home screen on creation. The first commit names nothing that it must set up
 * beyond what CheckAutoApp.onCreate already does, so it does nothing.
 */
object AppInitializer {
    @JvmStatic
    fun init() {
    }
}
