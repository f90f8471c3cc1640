/*
 * Full-screen themed dialog that lists the LogStore entries matching filterTags and has Close and
 * Share buttons. Each onStart loads a fresh filtered snapshot into the adapter. Share asks the
 * store to write those entries to a file, then sends that file through an ACTION_SEND intent that
 * carries a FileProvider Uri. If the file cannot be written, the error message is shown as a
 * toast.
 */
package com.example

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.widget.AbsListView
import android.widget.ListView
import android.widget.Toast

import java.io.File
import java.io.IOException

import ru.likemobile.checkauto.pro.R

class LogDialog(context: Context, private val lumberYard: LogStore, private val filterTags: MutableList<String>) :
    AlertDialog(context, R.style.Theme_AppCompat) {

    private val adapter: LogAdapter = LogAdapter()
    private val handler = Handler(Looper.getMainLooper())

    init {
        val logView = ListView(context)
        // In normal transcript mode the list scrolls to newly added items only while it is already
        // showing the bottom.
        logView.transcriptMode = AbsListView.TRANSCRIPT_MODE_NORMAL
        logView.adapter = adapter

        setTitle("Logs")
        setView(logView)
        // The shared listener does nothing; AlertDialog dismisses the dialog itself when a button
        // is clicked.
        setButton(DialogInterface.BUTTON_NEGATIVE, "Close", LogDialogCloseListener.CLOSE_LISTENER)
        setButton(DialogInterface.BUTTON_POSITIVE, "Share", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                shareLogs()
            }
        })

    }

    override fun onStart() {
        super.onStart()

        // The snapshot is taken once per start, and no listener is set here, so entries logged
        // while the dialog is open don't appear until it is restarted.
        adapter.setItems(lumberYard.filterEntries(filterTags))
    }

    override fun onStop() {
        super.onStop()
        lumberYard.createLogTree()
        lumberYard.listener = null
    }

    private fun shareLogs() {
        lumberYard.exportTo(filterTags, object : LogStore.LogExportCallback {
            override fun onLogFileReady(file: File) {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                try {
                    // The authority is the package name followed by a fixed suffix; FileProvider.getUriForFile turns the
                    // file into the shared Uri.
                    val uri: Uri = FileProvider.getUriForFile(context,
                        String.format("%s.my.package.name.provider", context.packageName),
                        file)
                    // Lets the receiving app read the content Uri, because the file lives in this
                    // app's private cache directory.
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    context.startActivity(sendIntent)
                } catch (e: IOException) {
                }

            }

            // Called by LogStore when the log directory is missing or writing fails.
            override fun onError(message: String) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }

        })
    }

    private class LogDialogCloseListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}

        companion object {

            val CLOSE_LISTENER: LogDialogCloseListener = LogDialogCloseListener()
        }
    }
}
