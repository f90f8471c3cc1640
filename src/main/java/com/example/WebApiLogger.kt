/*
 * Sends OkHttp logging interceptor output to Timber as debug messages under the WebAPI tag,
 * through one shared instance.
 */
package com.example

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class WebApiLogger private constructor(): HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.tag("WebAPI").d(message)
    }

    companion object {
        val instance = WebApiLogger()
    }
}
