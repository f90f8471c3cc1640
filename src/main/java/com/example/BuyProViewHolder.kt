package com.example

import android.view.View
import android.widget.TextView

import ru.likemobile.checkauto.pro.R

class BuyProViewHolder(itemView: View,
                       val actionListener: ItemsAdapter.ActionListener) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        val buyProItem = item as BuyProItem

        val buyPro: TextView = itemView.findViewById(R.id.buy_pro)
        buyPro.text = buyProItem.text

        // Only the buy_pro button takes clicks, not the whole row; it always reports action 0.
        buyPro.setOnClickListener { actionListener.onItemAction(0, item) }
    }
}
