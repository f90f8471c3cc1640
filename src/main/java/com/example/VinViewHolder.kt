package com.example

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Shows the VIN with a copy button and, when one is set, the record time.
 */
class VinViewHolder(itemView: View, private val listener: HistoryAdapter.ItemListener?) : ItemViewHolder(itemView) {
    private val settings: Settings

    init {
        settings = DateFormatter.getSettings()
    }

    override fun bind(item: HistoryItem) {
        val vinItem = item as VinItem
        itemView.findViewById<TextView>(ViewIds.title).text = vinItem.record.vin
        // The copy button reports onCopyItem; a tap elsewhere on the row reports onItemClick. Both
        // are ignored when the listener is null.
        itemView.findViewById<ImageView>(ViewIds.copy).setOnClickListener {
            val listener1 = listener
            listener1?.onCopyItem(vinItem)
        }
        itemView.setOnClickListener {
            val listener1 = listener
            listener1?.onItemClick(vinItem)
        }
        // A timestamp of 0 hides the date. Both branches set visibility because holders are
        // recycled. The safe calls tolerate layouts without this view.
        if (vinItem.record.timestamp != 0L) {
            val textView = itemView.findViewById<TextView>(ViewIds.createdDate)
            textView?.text = DateFormatUtil.formatDate(vinItem.record.timestamp)
            val createdDate = itemView.findViewById<TextView>(ViewIds.createdDate)
            createdDate?.visibility = View.VISIBLE
        } else {
            val createdDate = itemView.findViewById<TextView>(ViewIds.createdDate)
            createdDate?.visibility = View.GONE
        }
    }

}
