/*
 * Shows a PhoneItem's phone number and its date, hiding the date when the timestamp is 0, and
 * passes row clicks to the listener.
 */
package com.example

import ru.likemobile.checkauto.pro.R

import android.view.View
import android.widget.TextView

class PhoneViewHolder(itemView: View, private val listener: HistoryAdapter.ItemListener?) : ItemViewHolder(itemView) {


    override fun bind(item: HistoryItem) {
        super.bind(item)
        // Any other HistoryItem type throws ClassCastException here.
        val phoneItem = item as PhoneItem
        (itemView.findViewById<View>(R.id.title) as TextView).text = phoneItem.record.phone

        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@PhoneViewHolder.listener?.onItemClick(phoneItem)
            }
        })
        // A timestamp of 0 counts as absent. Both branches set visibility because a recycled
        // holder may come from a row that showed a date.
        if (phoneItem.record.timestamp != 0L) {
            itemView.findViewById<TextView>(R.id.createdDate).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.createdDate).text = DateFormatUtil.formatDate(phoneItem.record.timestamp)
        } else {
            itemView.findViewById<TextView>(R.id.createdDate).visibility = View.GONE
        }
    }

}
