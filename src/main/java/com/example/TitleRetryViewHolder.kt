/*
 * Binds a TitledItem row with a title and an HTML retry button. Tapping the button reports action
 * 0 with the item.
 */
package com.example

import com.squareup.picasso.Picasso

import android.text.Html
import android.view.View
import android.widget.TextView

import ru.likemobile.checkauto.pro.R

class TitleRetryViewHolder(itemView: View,
                           val actionListener: ItemsAdapter.ActionListener) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        val titleRetryItem = item as TitledItem

        // An empty title leaves the TextView's existing text in place instead of clearing it.
        if (titleRetryItem.title.length > 0)
            itemView.findViewById<TextView>(R.id.title).text = titleRetryItem.title

        itemView.findViewById<TextView>(R.id.retry).apply {
            text = Html.fromHtml(itemView.resources.getString(R.string.gibdd_retry_btn))
            setOnClickListener {
                actionListener.onItemAction(0, titleRetryItem)
            }
        }
    }
}
