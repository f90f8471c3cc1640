/*
 * Gson model of one car entry in the paged result, with each property read from the JSON key named
 * in its SerializedName. Price, year, mileage and creation time are kept as strings, and every
 * field is nullable with a null default.
 */
package com.example

import com.google.gson.annotations.SerializedName

data class PhoneCheckData(
        @SerializedName("id")
        var id: Int? = null,

        @SerializedName("price")
        var price: String? = null,

        @SerializedName("year")
        var year: String? = null,

        @SerializedName("image")
        var image: String? = null,

        @SerializedName("created_at")
        var createdAt: String? = null,

        @SerializedName("car_name")
        var carName: String? = null,

        @SerializedName("mileage")
        var mileage: String? = null,

        @SerializedName("source_url")
        var sourceUrl: String? = null,

        @SerializedName("status")
        var status: String? = null,

        @SerializedName("tags")
        var tags: ArrayList<String>? = null) {

    /**
     * The label printed is PhoneCheckDataBean, not the class name.
     */
    override fun toString(): String {
        return "PhoneCheckDataBean(id=$id, price=$price, year=$year, image=$image, createdAt=$createdAt, carName=$carName, mileage=$mileage, sourceUrl=$sourceUrl, status=$status, tags=$tags)"
    }

    /**
     * The empty companion object lets extension functions be declared on it and called as
     * PhoneCheckData.name.
     */
    companion object
}
