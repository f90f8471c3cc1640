/*
 * Turns a raw response string for one mode and VIN into a ResponseData and delivers it through the
 * Rx SingleEmitter. onDataLoad caches the parsed result before emitting it. onDataFailed emits
 * without caching. onTimeout reports, caches and emits a fixed status of -6. Non-200 results are
 * also reported to the GibddWebHandler. isFinished is only a flag, set by markFinished.
 */
package com.example

import io.reactivex.SingleEmitter
import org.json.JSONObject

class DataLoader(private val mode: String, private val vin: String, private val webHandler: GibddWebHandler, private val emitter: SingleEmitter<in ResponseData>, private val cache: VinHistoryRepository) {
    var isFinished: Boolean = false
        private set

    fun onDataLoad(message: String) {
        val responseData = parseResponse(message, mode)
        // Whatever parseResponse produced is cached, including the negative error statuses.
        cache.saveResponse(vin, mode, responseData)
        emitter.onSuccess(responseData)
        Logger.log(message)
    }

    fun onDataFailed(message: String) {
        val responseData = parseResponse(message, mode)
        emitter.onSuccess(responseData)
        Logger.log(message)
    }

    fun onTimeout() {
        val responseData = ResponseData("", null, -6, mode)
        webHandler.submitResult(mode, responseData)
        cache.saveResponse(vin, mode, responseData)
        emitter.onSuccess(responseData)
    }

    /**
     * Any status other than 200 is replaced. Code 201 gives -1. Otherwise a missing status gives
     * -5, statusText "error" gives -5 and statusText "timeout" gives -4, with later checks
     * overriding earlier ones. For example, {"status":404} keeps 404 and its content. Content that
     * is not valid JSON becomes status 500 with the raw content.
     */
    private fun parseResponse(content: String, gibddMode: String): ResponseData {
        try {
            val json = JSONObject(content)
            var responseData = ResponseData(content, null, json.optInt("status", 500), gibddMode)
            if (!json.has("status") || json.optInt("status", 500) != 200) {
                if (json.has("code") && json.getInt("code") == 201) {
                    responseData = ResponseData("", null, -1, gibddMode)
                } else {
                    if (!json.has("status")) {
                        responseData = ResponseData("", null, -5, gibddMode)
                    }
                    if (json.has("statusText") && json.getString("statusText") == "error") {
                        responseData = ResponseData("", null, -5, gibddMode)
                    }
                    if (json.has("statusText") && json.getString("statusText") == "timeout") {
                        responseData = ResponseData("", null, -4, gibddMode)
                    }
                }
                webHandler.submitResult(gibddMode, responseData)
            }
            return responseData
        } catch (t: Throwable) {
            val responseData = ResponseData(content, null, 500, gibddMode)
            webHandler.submitResult(gibddMode, responseData)
            return responseData
        }

    }

    fun markFinished() {
        isFinished = true
    }
}
