package com.example

import android.text.Html
import android.view.View
import android.widget.TextView
import com.squareup.picasso.Picasso

class KeyValueViewHolder(itemView: View) : VehicleViewHolder(itemView) {

    override fun bind(
        picasso: Picasso,
        vehicleData: ListItem
    ) {
        super.bind(picasso, vehicleData)
        val item = vehicleData as DetailsKeyItem
        // The key style is applied to the same view that gets the key text next.
        TintUtils.setKeyStyle(itemView.findViewById<TextView>(AppIds.ViewIds.key), item.keyStyle)
        itemView.findViewById<TextView>(AppIds.ViewIds.key).text = item.key
        // A null value becomes an empty string. The HTML is parsed and then flattened to plain
        // text, so tags are dropped and entities are decoded.
        itemView.findViewById<TextView>(AppIds.ViewIds.value).text = Html.fromHtml((item.value ?: "").toString()).toString()
    }
}
