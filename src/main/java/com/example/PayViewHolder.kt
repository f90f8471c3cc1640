/*
 * Wires only the pay button of a FineActionsItem row. Nothing else in the row is bound, and a tap
 * on the button hands the item to the listener with a fixed code.
 */
package com.example

import com.squareup.picasso.Picasso

import android.view.View

import ru.likemobile.checkauto.pro.R

class PayViewHolder(itemView: View,
                    private val actionListener: ItemsAdapter.ActionListener) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        val payItem = item as FineActionsItem
        // 23 is the action code passed for the pay button
        itemView.findViewById<View>(R.id.pay).setOnClickListener {
            actionListener.onItemAction(23, payItem)
        }
    }
}
