package ru.tordalia.autoexpert.ui.vin

import io.reactivex.functions.Consumer

// Errors from the bus subscription are ignored.
internal object IgnoreErrorConsumer : Consumer<Throwable> {
    /**
     * The bus subscription passes this as its error handler, so an error there is not reported
     * anywhere.
     */
    override fun accept(error: Throwable) {
    }
}
