package com.example

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class PersonViewHolder(itemView: View) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        val personItem = item as PersonItem

        itemView.findViewById<TextView>(AppIds.ViewIds.title).text = personItem.buildPeriodText(itemView.context)
        itemView.findViewById<TextView>(AppIds.ViewIds.reason).text = personItem.lastOperationText(itemView.context)
        itemView.findViewById<TextView>(AppIds.ViewIds.person).text = personItem.personTypeText

        val icon = personItem.iconRes
        // -1 means no person icon; the view is hidden, and shown again on a later bind.
        if (icon == -1)
            itemView.findViewById<ImageView>(AppIds.ViewIds.person_icon).visibility = View.GONE
        else
            itemView.findViewById<ImageView>(AppIds.ViewIds.person_icon).apply {
                setImageResource(icon)
                visibility = View.VISIBLE
            }

        // index is zero-based but shown one-based with a dot, e.g. index 0 displays "1.".
        itemView.findViewById<TextView>(AppIds.ViewIds.index).text = "${personItem.index + 1}."
    }
}
