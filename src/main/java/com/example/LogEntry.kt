package com.example

import android.util.Log

/**
 * One log line kept by LogStore.
 */
class LogEntry(val priority: Int, val tag: String?, val message: String, val timeStamp: String) {

    /**
     * The whole line as exported: time, level letter, tag and message.
     */
    fun all(): String = String.format("%s %s/%s: %s", timeStamp, level(), tag ?: "", message)

    private fun level(): String = when (priority) {
        Log.VERBOSE -> "V"
        Log.DEBUG -> "D"
        Log.INFO -> "I"
        Log.WARN -> "W"
        Log.ERROR -> "E"
        else -> "A"
    }
}
