package com.example

import com.google.gson.Gson
import okhttp3.ResponseBody

/**
 * Reads the server's JSON error answer (its code and value); null when the body is no such answer.
 */
object ErrorParser {
    @JvmStatic
    fun parse(body: ResponseBody): ResponseBase? = try {
        Gson().fromJson(body.charStream(), ResponseBase::class.java)
    } catch (e: Exception) {
        null
    }
}
