package com.example

class StoreModule {

    /**
     * Returns a fresh RxBus on every call.
     */
    fun provideStore(): RxBus = RxBus()
}
