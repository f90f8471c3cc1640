package com.example

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class LabelViewHolder(itemView: View,
                      val actionListener: ItemsAdapter.ActionListener) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        val labelItem = item as LabelItem

        // A disabled row does not pass touch clicks to the listener set below.
        itemView.isEnabled = labelItem.enabled
        // icon must be a valid drawable resource id.
        itemView.findViewById<ImageView>(AppIds.ViewIds.icon).setImageResource(labelItem.icon)
        itemView.findViewById<TextView>(AppIds.ViewIds.label).text = labelItem.text
        itemView.setOnClickListener {
            actionListener.onItemAction(0, labelItem)
        }
    }
}
