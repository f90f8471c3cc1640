package com.example

/**
 * All fields are nullable and default to null, so an instance can be built with no arguments and
 * an unset field stays null.
 */
data class PhoneCheckData(
        @dhn(Ch = "id")
        var id: Int? = null,

        @dhn(Ch = "price")
        var price: String? = null,

        @dhn(Ch = "year")
        var year: String? = null,

        @dhn(Ch = "image")
        var image: String? = null,

        @dhn(Ch = "created_at")
        var createdAt: String? = null,

        @dhn(Ch = "car_name")
        var carName: String? = null,

        @dhn(Ch = "mileage")
        var mileage: String? = null,

        @dhn(Ch = "source_url")
        var sourceUrl: String? = null,

        @dhn(Ch = "status")
        var status: String? = null,

        @dhn(Ch = "tags")
        var tags: ArrayList<String>? = null) {

    override fun toString(): String {
        return "PhoneCheckDataBean(id=$id, price=$price, year=$year, image=$image, createdAt=$createdAt, carName=$carName, mileage=$mileage, sourceUrl=$sourceUrl, status=$status, tags=$tags)"
    }

    companion object
}
