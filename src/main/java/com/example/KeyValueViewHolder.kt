/*
 * Binds a key-value row. It casts the item to DataRowItem and styles the key with the item's text
 * appearance. The value is shown as plain text: a null value becomes empty, and HTML tags are
 * removed by parsing the value and converting it back to a string.
 */
package com.example

import ru.likemobile.checkauto.pro.R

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
        val item = vehicleData as DataRowItem
        TintUtils.setKeyStyle(itemView.findViewById<TextView>(R.id.key), item.textAppearance)
        itemView.findViewById<TextView>(R.id.key).text = item.key
        itemView.findViewById<TextView>(R.id.value).text = Html.fromHtml((item.value ?: "").toString()).toString()
    }
}
