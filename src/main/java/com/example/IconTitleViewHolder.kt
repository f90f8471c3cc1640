package com.example

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class IconTitleViewHolder(itemView: View) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        val iconItem = item as IconItem

        // -1 means no icon; GONE removes its space from the row.
        if (iconItem.icon == -1) {
            itemView.findViewById<ImageView>(AppIds.ViewIds.icon).visibility = View.GONE
        } else {
            itemView.findViewById<ImageView>(AppIds.ViewIds.icon).apply {
                visibility = View.VISIBLE
                setImageResource(iconItem.icon)
                // Icon and title share tintColor, so they always match.
                setColorFilter(iconItem.tintColor)
            }
        }

        itemView.findViewById<TextView>(AppIds.ViewIds.title).setTextColor(iconItem.tintColor)
        // Empty text hides the title. Both branches set visibility, since a recycled view may have
        // been hidden.
        if (iconItem.text.isEmpty())
            itemView.findViewById<TextView>(AppIds.ViewIds.title).visibility = View.GONE
        else
            itemView.findViewById<TextView>(AppIds.ViewIds.title).apply {
                text = iconItem.text
                visibility = View.VISIBLE
            }
    }
}
