package com.example

class StoreModule {

    /**
     * Returns a fresh ezo on every call.
     */
    fun provideStore(): ezo = ezo()
}
