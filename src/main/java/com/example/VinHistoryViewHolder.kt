/*
 * Binds a VIN history row. The title shows the entry's gosNum and the subtitle its VIN. The copy
 * icon and the whole row forward the item to the listener's copy and click callbacks, and a null
 * listener makes both taps do nothing. Handlers are set again on each bind, so a recycled row acts
 * on its current item.
 */
package com.example

import ru.likemobile.checkauto.pro.R

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class VinHistoryViewHolder(itemView: View, private val listener: HistoryAdapter.ItemListener?) :
    ItemViewHolder(itemView) {


    override fun bind(item: HistoryItem) {
        super.bind(item)
        val gosNumItem = item as VinHistoryItem
        with(itemView.findViewById<TextView>(R.id.title)) {
            text = gosNumItem.entry.gosNum
        }
        itemView.findViewById<TextView>(R.id.subtitle).text = gosNumItem.entry.vin
        itemView.findViewById<ImageView>(R.id.copy).setOnClickListener {
            listener?.onCopyItem(gosNumItem)
        }
        itemView.setOnClickListener {
            listener?.onItemClick(gosNumItem)
        }

        // A createdAt of 0 means there is no date, so the date view is hidden. Both branches set
        // visibility because rows are recycled.
        if (gosNumItem.entry.createdAt != 0L) {
            with(itemView.findViewById<TextView>(R.id.createdDate)) {
                text = DateFormatUtil.format(gosNumItem.entry.createdAt)
                visibility = View.VISIBLE
            }
        } else {
            itemView.findViewById<TextView>(R.id.createdDate).visibility = View.GONE
        }
    }
}
