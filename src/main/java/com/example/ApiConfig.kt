package com.example

import android.content.Context

/**
 * The GIBDD checks the report screen asks for one VIN. Each answer that arrives is stored in the
 * cache and handed on to the listener.
 */
class ApiConfig(
    private val context: Context,
    private val vin: String,
    private val carNumber: String?,
    private val cacheProvider: CacheProvider
) {

    interface Listener {
        fun onAllDataLoaded()

        fun onModeData(mode: String, model: LoadResult?)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun onModeData(mode: String, model: LoadResult?) {
        if (model != null) {
            cacheProvider.saveResponse(vin, mode, model)
        }
        listener?.onModeData(mode, model)
    }

    fun onAllDataLoaded() {
        listener?.onAllDataLoaded()
    }

    object ConfigHolder {
        /**
         * The checks that make up the report.
         */
        @JvmStatic
        fun currentConfig(): List<String> = listOf("history", "wanted", "aiusdtp", "restricted")
    }
}
