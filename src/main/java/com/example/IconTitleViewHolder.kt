/*
 * Binds an icon-and-title row from a BadgeItem. The item's tint color is applied both to the
 * icon's color filter and to the title's text color.
 */
package com.example

import com.squareup.picasso.Picasso

import ru.likemobile.checkauto.pro.R

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class IconTitleViewHolder(itemView: View) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        val iconItem = item as BadgeItem

        // -1 means no icon, and GONE removes the view's space. Otherwise the icon is made visible
        // again, which matters when a recycled holder had hidden it.
        if (iconItem.icon == -1) {
            itemView.findViewById<ImageView>(R.id.icon).visibility = View.GONE
        } else {
            itemView.findViewById<ImageView>(R.id.icon).apply {
                visibility = View.VISIBLE
                setImageResource(iconItem.icon)
                setColorFilter(iconItem.tint)
            }
        }

        itemView.findViewById<TextView>(R.id.title).setTextColor(iconItem.tint)
        // An empty text hides the title rather than leaving a blank line. The tint color has
        // already been set either way.
        if (iconItem.text.isEmpty())
            itemView.findViewById<TextView>(R.id.title).visibility = View.GONE
        else
            itemView.findViewById<TextView>(R.id.title).apply {
                text = iconItem.text
                visibility = View.VISIBLE
            }
    }
}
