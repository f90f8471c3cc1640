/*
 * Rx error consumer that writes each throwable to the app logger and reports it to Crashlytics as
 * a non-fatal exception.
 */
package com.example

import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        logError(t)
    }

    fun logError(t: Throwable?) {
        Logger.error(t)
        Crashlytics.logException(t)
    }
}
