/*
 * Binds an ActionItem row. The title shows the item's text, and the send_request button shows
 * btnTitle parsed as HTML in a fixed color.
 */
package com.example

import com.squareup.picasso.Picasso

import android.text.Html
import android.view.View
import android.widget.TextView

import ru.likemobile.checkauto.pro.R

class RequestViewHolder(itemView: View,
                        private val actionListener: ItemsAdapter.ActionListener) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        val requestItem = item as ActionItem

        val sendRequest = itemView.findViewById<TextView>(R.id.send_request)
        itemView.findViewById<TextView>(R.id.title).text = requestItem.text
        sendRequest.text = Html.fromHtml(requestItem.btnTitle)
        // The color is read from R.color.blue_new_expert on every bind.
        sendRequest.setTextColor(itemView.context.resources.getColor(R.color.blue_new_expert))
        sendRequest.setOnClickListener {
            // The code sent is the item's own action rather than a constant, so one layout can
            // trigger different actions.
            actionListener.onItemAction(requestItem.action, requestItem)
        }
    }
}
