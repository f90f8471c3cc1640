/*
 * Shows a HeaderItem's header text with its gravity. Any HeaderItem subclass, such as LeftTextItem
 * or CenterTextItem, passes the cast.
 */
package com.example

import com.squareup.picasso.Picasso

import android.view.View
import android.widget.TextView

import ru.likemobile.checkauto.pro.R

class TitleGravityViewHolder(itemView: View) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        val headerItem = item as HeaderItem

        val title: TextView = itemView.findViewById(R.id.title)
        title.text = headerItem.header
        title.gravity = headerItem.gravity
    }
}
