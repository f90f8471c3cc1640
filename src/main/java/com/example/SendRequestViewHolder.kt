/*
 * Shows the HTML-formatted send-request string on the send_request view. A tap there reports
 * action 0 with the PlaceholderItem, and the item adds no displayed data.
 */
package com.example

import com.squareup.picasso.Picasso

import android.text.Html
import android.view.View
import android.widget.TextView

import ru.likemobile.checkauto.pro.R

class SendRequestViewHolder(itemView: View,
                            private val actionListener: ItemsAdapter.ActionListener) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        // The cast still requires the adapter to pair this holder with a PlaceholderItem. Any
        // other item throws.
        val sendRequestItem = item as PlaceholderItem

        itemView.findViewById<TextView>(R.id.send_request).apply {
            text = Html.fromHtml(itemView.resources.getString(R.string.gibdd_tech_send_request))
            setOnClickListener {
                actionListener.onItemAction(0, sendRequestItem)
            }
        }
    }
}
