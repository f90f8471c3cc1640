/*
 * Binds an action-button row from an ActionButtonItem. It shows the item's text and background,
 * and shows the arrow only while the item is enabled. A tap anywhere on the row reports action
 * code 0 with the item to the adapter's listener. Any other item type makes the cast fail.
 */
package com.example

import com.squareup.picasso.Picasso

import ru.likemobile.checkauto.pro.R

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class ArrowTitleViewHolder(itemView: View,
                           private val actionListener: ItemsAdapter.ActionListener) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        val messageItem = item as ActionButtonItem

        itemView.findViewById<TextView>(R.id.title).text = messageItem.text
        itemView.setBackgroundResource(messageItem.bgColor)
        itemView.findViewById<ImageView>(R.id.arrow).let { arrow ->
            arrow.visibility = if (messageItem.enabled) View.VISIBLE else View.GONE
        }

        // -1 means no text appearance, so tint is skipped. Any other value is passed to tint on
        // the title.
        if (messageItem.textAppearance != -1)
            itemView.findViewById<TextView>(R.id.title).tint(messageItem.textAppearance)
        itemView.findViewById<TextView>(R.id.title).gravity = messageItem.gravity
        itemView.setOnClickListener {
            actionListener.onItemAction(0, item)
        }
    }
}
