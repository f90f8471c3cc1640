package com.example

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * The rows of the log dialog, one log entry each.
 */
class LogAdapter : BaseAdapter() {
    private var items: List<LogEntry> = emptyList()

    fun setItems(entries: List<LogEntry>) {
        items = entries
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): LogEntry = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? TextView ?: TextView(parent.context)
        view.text = items[position].all()
        return view
    }
}
