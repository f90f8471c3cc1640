package com.example

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

class ImageLoadViewHolder(itemView: View) : VehicleViewHolder(itemView) {

    override fun bind(picasso: Picasso, item: ListItem) {
        super.bind(picasso, item)

        val requestCreator = picasso.load("file://" + (item as ImageItem).photo.path)
        requestCreator.into(itemView.findViewById<ImageView>(AppIds.ViewIds.image), (object : Callback {
            override fun onSuccess() {
                // Only a successful load hides the progress bar.
                itemView.findViewById<ProgressBar>(AppIds.ViewIds.progress).visibility = View.GONE
            }

            override fun onError(e: Exception?) {
            }
        }))
    }
}
