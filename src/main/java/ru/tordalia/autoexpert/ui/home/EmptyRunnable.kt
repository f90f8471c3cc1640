/*
 * Supplies one shared Runnable whose run does nothing.
 */
package ru.tordalia.autoexpert.ui.home

internal object EmptyRunnable : Runnable {
    override fun run() = Unit
}
