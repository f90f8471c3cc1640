/*
 * Colors a status row from a StatusItem. placesColor and placesText are resolved with the view's
 * context and set the icon's color filter and the title's text and color, so icon and title match.
 */
package com.example

import com.squareup.picasso.Picasso

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ru.likemobile.checkauto.pro.R

class StatusViewHolder(itemView: View) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        val statusItem = item as StatusItem

        // The color is computed once and reused for both the icon and the title.
        val color = statusItem.placesColor(itemView.context)
        val icon = itemView.context.resources.getDrawable(R.drawable.baseline_assignment_black_24)

        itemView.findViewById<ImageView>(R.id.icon).setColorFilter(color)

        itemView.findViewById<TextView>(R.id.title).setTextColor(color)
        itemView.findViewById<TextView>(R.id.title).text = statusItem.placesText(itemView.context)
    }
}
