/*
 * Binds the vehicle summary card. It casts the item to VehicleHistoryItem, writes its fields into
 * the card's text views (appending a suffix to one of them), and fills the type line from
 * getVehicleTypeName using the view's context.
 */
package com.example


import android.view.View
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.squareup.picasso.Picasso
import ru.likemobile.checkauto.pro.R

class VehicleInfoViewHolder(itemView: View) : VehicleViewHolder(itemView) {

    override fun bind(
        picasso: Picasso,
        vehicleData: ListItem
    ) {
        super.bind(picasso, vehicleData)
        val item = vehicleData as VehicleHistoryItem
        itemView.findViewById<TextView>(R.id.tvMarkModelValue_AH).setText(item.modelName)
        itemView.findViewById<TextView>(R.id.tvYearValue_AH).setText(item.vin + "г.")
        itemView.findViewById<TextView>(R.id.tvVINValue_AH).setText(item.plateNumber)
        itemView.findViewById<TextView>(R.id.tvBodyValue_AH).setText(item.brand)
        itemView.findViewById<TextView>(R.id.tvColorValue_AH).setText(item.certificateNumber)
        itemView.findViewById<TextView>(R.id.tvEngineVolumeValue_AH).setText(item.registrationDate)
        // When the item has no document number, the whole row container is hidden rather than
        // shown with an empty value.
        if (item.hasDocumentNumber()) {
            itemView.findViewById<TextView>(R.id.tvPoverVolume_AH).setText(item.documentPair)
        } else {
            itemView.findViewById<FlexboxLayout>(R.id.llPowerAH).visibility = View.GONE
        }
        itemView.findViewById<TextView>(R.id.tvTypeValue_AH).setText(item.getVehicleTypeName(itemView.context))
    }
}
