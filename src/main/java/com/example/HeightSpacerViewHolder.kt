/*
 * A spacer row whose only binding sets the view's layout height from a HeightItem.
 */
package com.example

import com.squareup.picasso.Picasso

import android.view.View

class HeightSpacerViewHolder(itemView: View) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {

        val spacerItem = item as HeightItem
        // The item's height goes into the existing layout params as is, with no unit conversion
        // here.
        itemView.layoutParams.height = spacerItem.height
    }
}
