/*
 * Shows a StatusNoteItem's text on the title and uses the item's color as the row's background
 * resource.
 */
package com.example

import com.squareup.picasso.Picasso

import android.view.View
import android.widget.TextView

import ru.likemobile.checkauto.pro.R

class ColoredTitleViewHolder(itemView: View) : VehicleViewHolder(itemView) {

    /**
     * super.bind is not called, but VehicleViewHolder.bind is empty, so nothing is skipped.
     */
    override fun bind(picasso: Picasso, item: ListItem) {
        val colorTextItem = item as StatusNoteItem

        val title: TextView = itemView.findViewById(R.id.title)
        title.text = colorTextItem.text
        itemView.setBackgroundResource(colorTextItem.color)
    }
}
