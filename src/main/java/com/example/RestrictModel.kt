package com.example

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import ru.tordalia.autoexpert.model.gibdd.Restricted

/**
 * The GIBDD restrictions answer. It travels in a parcel as its JSON text.
 */
class RestrictModel(
    @SerializedName("status") val status: Int,
    @SerializedName("RequestResult") val requestResult: Restricted
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RestrictModel> {
        override fun createFromParcel(parcel: Parcel): RestrictModel = Gson().fromJson(parcel.readString(), RestrictModel::class.java)

        override fun newArray(size: Int): Array<RestrictModel?> = arrayOfNulls(size)
    }
}
