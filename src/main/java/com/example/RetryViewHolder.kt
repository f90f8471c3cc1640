/*
 * Shows a fixed retry message and an HTML retry button, both from string resources. The
 * VinModeItem supplies only the code sent on a tap.
 */
package com.example

import com.squareup.picasso.Picasso

import android.text.Html
import android.view.View
import android.widget.TextView

import ru.likemobile.checkauto.pro.R

class RetryViewHolder(itemView: View,
                      val actionListener: ItemsAdapter.ActionListener) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        val retryItem = item as VinModeItem

        itemView.findViewById<TextView>(R.id.title).setText(R.string.gibdd_details_pro_retry)

        itemView.findViewById<TextView>(R.id.retry).apply {
            text = Html.fromHtml(itemView.resources.getString(R.string.gibdd_retry_btn))
            setOnClickListener {
                // The item's mode is passed as the action code, so the listener receives the mode
                // to branch on.
                actionListener.onItemAction(retryItem.mode, retryItem)
            }
        }
    }
}
