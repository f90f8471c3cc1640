/*
 * Supplies an Rx error consumer that accepts any Throwable and discards it.
 */
package ru.tordalia.autoexpert.ui.home

import io.reactivex.functions.Consumer

internal object ErrorIgnorer : Consumer<Throwable> {
    override fun accept(t: Throwable) = ignoreError(t)
    private fun ignoreError(e: Throwable) = Unit
}
