/*
 * Reports purchases of the pro version and of PDF reports under fixed event names. Each event gets
 * a parameter map built fresh on every call from the device id, an uppercased type string and a
 * version string.
 */
package com.example

import android.app.Application
import ru.tordalia.autoexpert.CheckAutoApp

class BuyEventTracker(private val application: Application, private val prefs: AppPrefs) {

    private val eventParams: Map<String, Any?>
        get() {
            val params = HashMap<String, Any?>()
            params["Device Id"] = CheckAutoApp.deviceId
            params["Type"] = "avtoexpertPro".uppercase()
            params["Version"] = "10.781078"
            return params
        }

    // No-op: events are not sent anywhere
    private fun sendEvent(event: String, params: Map<String, Any?> = eventParams) {}

    fun trackBuyVersionPro() {
        sendEvent("buy_versionPRO")
    }

    fun trackBuyPdfReport() {
        sendEvent("buy_PDFreport")
    }
}
