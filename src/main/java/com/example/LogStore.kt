/*
 * In-memory log collector fed through Timber trees. Each logged message gets a timestamp, is
 * appended under the instance lock and is passed to the optional listener. filterEntries returns a
 * filtered copy of the entries. exportTo appends that copy to a timestamped .log file in the app
 * cache directory and reports the outcome through a callback, and deleteOldLogs removes .log files
 * from that directory.
 */
package com.example

import android.content.Context
import timber.log.Timber

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Keeps log entries in memory; the constructor throws RuntimeException when timber.log.Timber cannot
 * be loaded.
 */
class LogStore(context: Context) {
    var listener: LogListener? = null
    private val entries: MutableList<LogEntry> = ArrayList()
    private val context: Context

    /**
     * Each call returns a new Timber tree whose messages are appended to this store.
     */
    fun createLogTree(): Timber.Tree {
        return object : Timber.DebugTree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // we create timestamp here, so it corresponds log time
                val entryTimeStamp = synchronized(entryTimeFormat) { entryTimeFormat.format(Calendar.getInstance().time) }
                addLog(LogEntry(priority, tag, message, entryTimeStamp))
            }
        }
    }

    @Synchronized
    private fun addLog(entry: LogEntry) {
        entries.add(entry)
        notifyListener(entry)
    }

    @Synchronized
    fun filterEntries(filterTags: MutableList<String>): List<LogEntry> {
        // An empty filter keeps every entry, including null tags; otherwise tags must match
        // exactly, so a filter of ["Net"] keeps "Net" and drops "UI" and null.
        return entries.filter { e -> (filterTags.isEmpty() || filterTags.contains(e.tag)) }
    }

    fun exportTo(filterTags: MutableList<String>, listener: LogExportCallback) {
        val logDirectory = logDirectory
        // When there is no directory, the callback gets onError and no file is created.
        if (logDirectory == null) {
            listener.onError("Can't save logs. External storage is not mounted. " +
                    "Check android.permission.WRITE_EXTERNAL_STORAGE permission")
            return
        }

        var fw: FileWriter? = null
        try {
            val file = File(logDirectory, buildFileName())
            // The file is opened in append mode, and names are unique only to the minute, so two
            // exports in the same minute write into one file.
            fw = FileWriter(file, true)

            for (e in filterEntries(filterTags)) fw.write(e.all() + "\n")

            listener.onLogFileReady(file)
        } catch (e: IOException) {
            e.printStackTrace()
            listener.onError("Can't save logs: " + e.message)
        } finally {
            try {
                // Close errors are only printed, because the callback has already been called by
                // this point.
                fw?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun deleteOldLogs() {
        val logDirectory = logDirectory ?: return
        // listFiles returns null when the path is not a readable directory, and then nothing is
        // deleted.
        val files = logDirectory.listFiles() ?: return

        for (file in files) {
            // Only files ending in fileSuffix are removed, and failed deletes are ignored.
            if (file.name.endsWith(fileSuffix)) file.delete()
        }
    }

    private val logDirectory: File?
        get() = context.cacheDir

    /**
     * The pattern mixes 24-hour HH with an AM/PM marker, so 14:05 gives "1405 PM" after the date,
     * followed by ".log".
     */
    private fun buildFileName(): String = String.format("%s%s", fileNameFormat.format(Calendar.getInstance().time), fileSuffix)

    private fun notifyListener(entry: LogEntry) {
        listener?.onLogAdded(entry)
    }

    interface LogListener {
        fun onLogAdded(entry: LogEntry)
    }

    interface LogExportCallback {
        fun onLogFileReady(file: File)
        fun onError(message: String)
    }

    companion object {

        /**
         * This is a getter, so the reflective class lookup runs again on every access.
         */
        private val timberPresent: Boolean
            get() {
                try {
                    Class.forName("timber.log.Timber")
                    return true
                } catch (ignored: ClassNotFoundException) {
                }

                return false
            }

        private val MAX_LOG_ENTRIES = 200

        private var fileSuffix = ".log"

        private val fileNameFormat = SimpleDateFormat("yyyy-MM-dd HHmm a", Locale.US)

        /**
         * A single S prints milliseconds without padding, so 7 ms appears as ".7" and 250 ms as
         * ".250".
         */
        private val entryTimeFormat = SimpleDateFormat("MM-dd HH:mm:ss.S", Locale.US)
    }

    init {
        if (!timberPresent)
            throw RuntimeException("Timber dependency is not found")

        // Only the application context is kept, so the store does not hold on to the Context
        // passed in.
        this.context = context.applicationContext
    }
}
