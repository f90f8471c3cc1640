package com.example

import android.view.View
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.squareup.picasso.Picasso

class VehicleInfoViewHolder(itemView: View) : VehicleViewHolder(itemView) {

    override fun bind(
        picasso: Picasso,
        vehicleData: ListItem
    ) {
        super.bind(picasso, vehicleData)
        // Throws ClassCastException unless the item is a VehicleHistoryItem.
        val item = vehicleData as VehicleHistoryItem
        itemView.findViewById<TextView>(AppIds.ViewIds.tvMarkModelValue_AH).setText(item.getModelName())
        // A fixed suffix is appended to the value.
        itemView.findViewById<TextView>(AppIds.ViewIds.tvYearValue_AH).setText(item.getVin() + "г.")
        itemView.findViewById<TextView>(AppIds.ViewIds.tvVINValue_AH).setText(item.getPlateNumber())
        itemView.findViewById<TextView>(AppIds.ViewIds.tvBodyValue_AH).setText(item.getBrand())
        itemView.findViewById<TextView>(AppIds.ViewIds.tvColorValue_AH).setText(item.getCertificateNumber())
        itemView.findViewById<TextView>(AppIds.ViewIds.tvEngineVolumeValue_AH).setText(item.getRegistrationDate())
        if (item.hasDocumentNumber()) {
            itemView.findViewById<TextView>(AppIds.ViewIds.tvPoverVolume_AH).setText(item.getDocumentPair())
        } else {
            // With no document number, the whole llPowerAH row is hidden instead of showing an
            // empty value.
            itemView.findViewById<FlexboxLayout>(AppIds.ViewIds.llPowerAH).visibility = View.GONE
        }
        // Needs a Context because the type name is read from resources.
        itemView.findViewById<TextView>(AppIds.ViewIds.tvTypeValue_AH).setText(item.getVehicleTypeName(itemView.context))
    }
}
