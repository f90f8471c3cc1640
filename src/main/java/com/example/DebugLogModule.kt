package com.example

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import ru.likemobile.checkauto.pro.R

/**
 * Debug drawer row with a title and a button that opens a LogDialog over logger's entries. The
 * same filterTags list is handed to every dialog, so later changes to it affect the next dialog
 * that is shown.
 */
class DebugLogModule(private val label: String,
                         private val logger: LogStore,
                         val filterTags: MutableList<String>) : DebugModule() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val button = inflater.inflate(R.layout.debug_drawer_module_log, parent, false)

        val logButton = button.findViewById<Button>(R.id.dd_button_log)
        // A new dialog is built on each click, using the parent's context.
        logButton.setOnClickListener { _ ->
            LogDialog(parent.context, logger, filterTags).show()
        }

        val titleView = button.findViewById<TextView>(R.id.title)
        titleView.text = label

        return button
    }
}
