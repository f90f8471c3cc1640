package com.example

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ru.likemobile.checkauto.pro.R

class StatusViewHolder(itemView: View) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        val statusItem = item as StatusItem

        // One colour from the item tints both the icon and the title.
        val color = statusItem.getColor2(itemView.context)
        val icon = itemView.context.resources.getDrawable(R.drawable.baseline_assignment_black_24)

        itemView.findViewById<ImageView>(AppIds.ViewIds.icon).setColorFilter(color)

        itemView.findViewById<TextView>(AppIds.ViewIds.title).setTextColor(color)
        // The text depends on the context, so it is built at bind time.
        itemView.findViewById<TextView>(AppIds.ViewIds.title).text = statusItem.getPlacesText(itemView.context)
    }
}
