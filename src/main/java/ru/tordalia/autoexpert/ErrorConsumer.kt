/*
 * Funnels errors into logging. Its shared instance is what CheckAutoApp installs as RxJava's
 * global error handler.
 */
package ru.tordalia.autoexpert

import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Sends each error both to Timber and to Crashlytics.
 */
internal class ErrorConsumer<T> : Consumer<T> {
    override fun accept(throwable: T) {
        // Any T that is not a Throwable fails this cast with ClassCastException.
        logError(throwable as Throwable)
    }

    fun logError(throwable: Throwable) {
        Timber.e(throwable)
        Crashlytics.logException(throwable)
    }

    companion object {
        val instance = ErrorConsumer<Throwable>()
    }
}
