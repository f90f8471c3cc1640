package com.example

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The answer options of a report question, by title, for a list dialog.
 */
class VinPdfDialogAdapter(context: Context) : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1) {
    fun setItems(items: List<AnswerItem>) {
        addAll(items.map { it.title })
    }
}
