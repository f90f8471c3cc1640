/*
 * Binds a damage-scheme image row. It sizes the image view from the scheme category of the item's
 * damage points, then has Picasso load an image whose query carries those points and the accident
 * number. The progress bar is hidden only when loading succeeds and stays visible on error.
 */
package com.example

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ru.likemobile.checkauto.pro.R

class PictureViewHolder(itemView: View) : VehicleViewHolder(itemView) {

    override fun bind(
        picasso: Picasso,
        vehicleData: ListItem
    ) {
        super.bind(picasso, vehicleData)
        val item = (vehicleData as DamagePointsItem)
        itemView.findViewById<ImageView>(R.id.image).layoutParams = calculateLayoutParams(
            itemView.context,
            item.damagePoints
        )
        // The damage points are joined with commas, and the accident number is appended as a
        // separate query parameter.
        picasso.load("http://dtp.ru?points=${TextUtils.join(
            ",",
            item.damagePoints
        )}&rand=${item.accidentNumber}").into(itemView.findViewById(R.id.image), object : Callback {
            override fun onSuccess() {
                itemView.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            }

            override fun onError() {
            }
        })
    }

    /**
     * Keeps each category's fixed pixel aspect ratio across the screen width minus both side
     * margins. Width stays 442 unless a category sets it, as for D, L and any unlisted category.
     * For example, a 1080-pixel screen with 24-pixel margins gives a width of 1032. Category B
     * then scales by 1032/801, about 1.288, so the height is round(1.288 × 514) = 662.
     */
    private fun calculateLayoutParams(context: Context, points: ArrayList<String>): ViewGroup.LayoutParams {
        val displayMetrics = itemView.context.getResources().getDisplayMetrics()
        var schemeWidthPixels = 442
        var schemeHeightPixels = 0
        val schemeType = DtpScheme.category(points)
        val width = displayMetrics.widthPixels - 2 * context.resources.getDimensionPixelSize(
            R.dimen.gibdd_dtp_point_margin)
        // Original pixel size of the scheme image for each scheme type
        when (schemeType) {
            "B" -> {
                schemeWidthPixels = 801
                schemeHeightPixels = 514
            }
            "D" -> schemeHeightPixels = 320
            "F" -> {
                schemeWidthPixels = 804
                schemeHeightPixels = 698
            }
            "L" -> schemeHeightPixels = 410
            "M" -> {
                schemeWidthPixels = 365
                schemeHeightPixels = 447
            }
            else -> schemeHeightPixels = 223
        }
        val scale = width.toFloat() / schemeWidthPixels
        val height = Math.round(scale * schemeHeightPixels)
        return RelativeLayout.LayoutParams(width, height)
    }
}
