/*
 * Binds a row through the base holder, then makes its confirm button report action code 0 with the
 * bound item to the listener. Each bind replaces the click handler.
 */
package com.example

import ru.likemobile.checkauto.pro.R

import android.view.View
import android.widget.TextView
import com.squareup.picasso.Picasso

class ConfirmViewHolder(itemView: View, val actionListener: ItemsAdapter.ActionListener) :
    VehicleViewHolder(itemView) {

    override fun bind(
        picasso: Picasso,
        vehicleData: ListItem
    ) {
        super.bind(picasso, vehicleData)
        itemView.findViewById<TextView>(R.id.btnConfirm).setOnClickListener { actionListener.onItemAction(0, vehicleData) }
    }
}
