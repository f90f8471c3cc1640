package com.example

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import ru.tordalia.autoexpert.model.gibdd.Wanted

/**
 * The GIBDD wanted-list answer. It travels in a parcel as its JSON text.
 */
class WantedModel(
    @SerializedName("status") val status: Int,
    @SerializedName("RequestResult") val requestResult: Wanted
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WantedModel> {
        override fun createFromParcel(parcel: Parcel): WantedModel = Gson().fromJson(parcel.readString(), WantedModel::class.java)

        override fun newArray(size: Int): Array<WantedModel?> = arrayOfNulls(size)
    }
}
