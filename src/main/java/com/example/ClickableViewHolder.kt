/*
 * Makes the whole row clickable and forwards each tap to the listener as action 0 with the
 * ClickableItem. Everything it displays comes from the layout.
 */
package com.example

import com.squareup.picasso.Picasso

import android.view.View

class ClickableViewHolder(itemView: View,
                          val actionListener: ItemsAdapter.ActionListener) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        val clickableItem = item as ClickableItem

        itemView.setOnClickListener { actionListener.onItemAction(0, clickableItem) }
    }
}
