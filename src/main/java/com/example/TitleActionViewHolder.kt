package com.example

import android.view.View
import android.widget.TextView

class TitleActionViewHolder(itemView: View,
                            private val actionListener: ItemsAdapter.ActionListener) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        // Throws ClassCastException unless the adapter pairs this holder with a MessageItem.
        val messageItem = item as MessageItem

        itemView.findViewById<TextView>(AppIds.ViewIds.title).text = messageItem.text

        itemView.findViewById<TextView>(AppIds.ViewIds.title).setBackgroundResource(messageItem.backgroundRes)
        // -1 keeps the layout's own text colour; any other value is applied with tint.
        if (messageItem.textColor != -1)
            itemView.findViewById<TextView>(AppIds.ViewIds.title).tint(messageItem.textColor)
        itemView.findViewById<TextView>(AppIds.ViewIds.title).gravity = messageItem.gravity
        itemView.setOnClickListener {
            actionListener.onItemAction(0, item)
        }
    }
}
