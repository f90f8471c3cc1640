package com.example

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class VinHistoryViewHolder(itemView: View, private val listener: HistoryAdapter.ItemListener?) :
    ItemViewHolder(itemView) {

    private val iconProvider: IconProvider = DateFormatter.iconProvider()

    override fun bind(item: HistoryItem3) {
        super.bind(item)
        val gosNumItem = item as VinHistoryItem
        with(itemView.findViewById<TextView>(AppIds.ViewIds.title)) {
            text = gosNumItem.db.gosNum
        }
        itemView.findViewById<TextView>(AppIds.ViewIds.subtitle).text = gosNumItem.db.vin
        itemView.findViewById<ImageView>(AppIds.ViewIds.copy).setOnClickListener {
            // With a null listener, copy and item clicks do nothing.
            listener?.onCopyItem(gosNumItem)
        }
        itemView.setOnClickListener {
            listener?.onItemClick(gosNumItem)
        }

        // A createdAt of 0 hides the date. Both branches set visibility, so a recycled view does
        // not keep the previous item's state.
        if (gosNumItem.db.createdAt != 0L) {
            with(itemView.findViewById<TextView>(AppIds.ViewIds.createdDate)) {
                text = DateFormatUtil.format(gosNumItem.db.createdAt)
                visibility = View.VISIBLE
            }
        } else {
            itemView.findViewById<TextView>(AppIds.ViewIds.createdDate).visibility = View.GONE
        }
    }
}
