/*
 * Shows a SummaryItem's summary on the buy_pro view. Only a tap on that view, not on the whole
 * row, sends action 0 with the item to the listener.
 */
package com.example

import com.squareup.picasso.Picasso

import android.view.View
import android.widget.TextView

import ru.likemobile.checkauto.pro.R

class BuyProViewHolder(itemView: View,
                       val actionListener: ItemsAdapter.ActionListener) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        val buyProItem = item as SummaryItem

        val buyPro: TextView = itemView.findViewById(R.id.buy_pro)
        buyPro.text = buyProItem.summary

        buyPro.setOnClickListener { actionListener.onItemAction(0, item) }
    }
}
