/*
 * Shows a VinRecordItem's VIN and its date, and sends row clicks and copy-icon clicks to the
 * listener as two separate callbacks.
 */
package com.example

import ru.likemobile.checkauto.pro.R

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class VinViewHolder(itemView: View, private val listener: HistoryAdapter.ItemListener?) : ItemViewHolder(itemView) {

    override fun bind(item: HistoryItem) {
        // HistoryAdapter uses this holder for every view type except VIN history, so any other
        // item class throws here.
        val vinItem = item as VinRecordItem
        itemView.findViewById<TextView>(R.id.title).text = vinItem.record.vin
        itemView.findViewById<ImageView>(R.id.copy).setOnClickListener {
            listener?.onCopyItem(vinItem)
        }
        itemView.setOnClickListener {
            listener?.onItemClick(vinItem)
        }
        // A timestamp of 0 hides the date. The ?. calls let a layout without a createdDate view
        // bind without an exception, while title and copy must be present.
        if (vinItem.record.timestamp != 0L) {
            val textView = itemView.findViewById<TextView>(R.id.createdDate)
            textView?.text = DateFormatUtil.formatDate(vinItem.record.timestamp)
            val createdDate = itemView.findViewById<TextView>(R.id.createdDate)
            createdDate?.visibility = View.VISIBLE
        } else {
            val createdDate = itemView.findViewById<TextView>(R.id.createdDate)
            createdDate?.visibility = View.GONE
        }
    }

}
