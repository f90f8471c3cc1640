/*
 * Loads a PhotoItem's image through Picasso into the image view and hides the progress bar once
 * the load succeeds.
 */
package com.example

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import ru.likemobile.checkauto.pro.R

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

class ImageLoadViewHolder(itemView: View) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        val requestCreator = picasso.load("file://" + (item as PhotoItem).photo.getBase64Value())
        requestCreator.into(itemView.findViewById<ImageView>(R.id.image), (object : Callback {
            override fun onSuccess() {
                itemView.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            }

            // Nothing happens on failure, so the progress bar stays visible.
            override fun onError() {
            }
        }))
    }
}
