/*
 * Works like the arrow row but has no arrow. The background goes on the title view only, not the
 * whole row, and a tap anywhere on the row sends action 0.
 */
package com.example

import com.squareup.picasso.Picasso

import ru.likemobile.checkauto.pro.R

import android.view.View
import android.widget.TextView

class TitleActionViewHolder(itemView: View,
                            private val actionListener: ItemsAdapter.ActionListener) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        val messageItem = item as ActionButtonItem

        itemView.findViewById<TextView>(R.id.title).text = messageItem.text

        itemView.findViewById<TextView>(R.id.title).setBackgroundResource(messageItem.bgColor)
        // -1 skips the tint call and leaves the title's current styling.
        if (messageItem.textAppearance != -1)
            itemView.findViewById<TextView>(R.id.title).tint(messageItem.textAppearance)
        itemView.findViewById<TextView>(R.id.title).gravity = messageItem.gravity
        itemView.setOnClickListener {
            actionListener.onItemAction(0, item)
        }
    }
}
