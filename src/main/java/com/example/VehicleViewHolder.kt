/*
 * Base RecyclerView holder for these rows. Its bind does nothing, and each subclass overrides it
 * to fill its own layout.
 */
package com.example

import com.squareup.picasso.Picasso

import android.support.v7.widget.RecyclerView
import android.view.View

open class VehicleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * It takes Picasso so that image rows such as ImageLoadViewHolder can load pictures.
     */
    open fun bind(picasso: Picasso, item: ListItem) {
    }
}
