package ru.tordalia.autoexpert

import com.crashlytics.android.Crashlytics
import com.example.Consumer
import com.example.ezv

/**
 * Sends each error both to ezv and to Crashlytics.
 */
internal class ErrorConsumer<T> : Consumer<T> {
    override fun accept(throwable: T) {
        // Unchecked cast: any value that is not a Throwable throws ClassCastException here.
        logError(throwable as Throwable)
    }

    fun logError(throwable: Throwable) {
        ezv.z(throwable)
        Crashlytics.logException(throwable)
    }

    companion object {
        val instance = ErrorConsumer<Throwable>()
    }
}
