/*
 * Binds a StatusItem as a label row with an icon and text. The row is enabled or disabled by the
 * item's enabled flag.
 */
package com.example

import com.squareup.picasso.Picasso

import ru.likemobile.checkauto.pro.R

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class LabelViewHolder(itemView: View,
                      val actionListener: ItemsAdapter.ActionListener) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        val labelItem = item as StatusItem

        itemView.isEnabled = labelItem.enabled
        itemView.findViewById<ImageView>(R.id.icon).setImageResource(labelItem.icon)
        itemView.findViewById<TextView>(R.id.label).text = labelItem.text
        // The click sends action 0. A disabled view does not call its click listener, so rows
        // whose item is not enabled never report it.
        itemView.setOnClickListener {
            actionListener.onItemAction(0, labelItem)
        }
    }
}
