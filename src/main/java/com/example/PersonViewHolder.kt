/*
 * Fills a numbered row from a PeriodItem. The period text and last-operation text are built with
 * the view's context, and the row also shows a person-type label and an optional icon.
 */
package com.example

import com.squareup.picasso.Picasso

import ru.likemobile.checkauto.pro.R

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class PersonViewHolder(itemView: View) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        val personItem = item as PeriodItem

        itemView.findViewById<TextView>(R.id.title).text = personItem.buildPeriodText(itemView.context)
        itemView.findViewById<TextView>(R.id.reason).text = personItem.getLastOperationText(itemView.context)
        itemView.findViewById<TextView>(R.id.person).text = personItem.personTypeText

        val icon = personItem.iconRes
        // -1 means no icon and hides the view. Otherwise the icon is set and made visible again,
        // because a recycled holder may have hidden it.
        if (icon == -1)
            itemView.findViewById<ImageView>(R.id.person_icon).visibility = View.GONE
        else
            itemView.findViewById<ImageView>(R.id.person_icon).apply {
                setImageResource(icon)
                visibility = View.VISIBLE
            }

        // The index is zero-based, so an index of 0 shows as "1.".
        itemView.findViewById<TextView>(R.id.index).text = "${personItem.index + 1}."
    }
}
