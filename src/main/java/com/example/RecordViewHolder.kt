/*
 * Shows a RecordItem's last name and birthTime as a date, hiding the date when birthTime is 0, and
 * passes row clicks to the listener.
 */
package com.example

import ru.likemobile.checkauto.pro.R

import android.view.View
import android.widget.TextView

class RecordViewHolder(itemView: View, private val listener: HistoryAdapter.ItemListener?) : ItemViewHolder(itemView) {

    override fun bind(item: HistoryItem) {
        super.bind(item)
        val recordItem = item as RecordItem
        itemView.findViewById<TextView>(R.id.title).text = recordItem.record.lastName
        // Both branches set visibility because a recycled holder may still show the date of an
        // earlier row.
        if (recordItem.record.birthTime != 0L) {
            itemView.findViewById<TextView>(R.id.createdDate).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.createdDate).text = DateFormatUtil.formatDate(recordItem.record.birthTime)
        } else {
            itemView.findViewById<TextView>(R.id.createdDate).visibility = View.GONE
        }

        // The listener is the constructor value, fixed when the holder was created, so
        // HistoryAdapter.clear does not change it.
        itemView.setOnClickListener { v ->
            val listener = listener
            listener?.onItemClick(recordItem)
        }
    }
}
