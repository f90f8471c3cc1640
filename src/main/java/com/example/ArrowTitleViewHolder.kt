package com.example

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class ArrowTitleViewHolder(itemView: View,
                           private val actionListener: ItemsAdapter.ActionListener) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        val messageItem = item as MessageItem

        itemView.findViewById<TextView>(AppIds.ViewIds.title).text = messageItem.text
        // The background goes on the whole row here, not only on the title.
        itemView.setBackgroundResource(messageItem.backgroundRes)
        // GONE rather than INVISIBLE, so a hidden arrow frees its space for the title.
        itemView.findViewById<ImageView>(AppIds.ViewIds.arrow).let { arrow ->
            arrow.visibility = if (messageItem.arrowVisible) View.VISIBLE else View.GONE
        }

        // -1 leaves the layout's text colour untouched.
        if (messageItem.textColor != -1)
            itemView.findViewById<TextView>(AppIds.ViewIds.title).tint(messageItem.textColor)
        itemView.findViewById<TextView>(AppIds.ViewIds.title).gravity = messageItem.gravity
        itemView.setOnClickListener {
            actionListener.onItemAction(0, item)
        }
    }
}
