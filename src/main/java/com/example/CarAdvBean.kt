/*
 * Holds one car advert's carName, price, date and milliage as strings, with value equality over
 * all four fields.
 */
package com.example

class CarAdvBean(
    val carName: String,
    val price: String,
    val date: String,
    val milliage: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarAdvBean) return false

        if (carName != other.carName) return false
        if (price != other.price) return false
        if (date != other.date) return false
        if (milliage != other.milliage) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, with the multiplier 31, so equal
        // adverts always get equal hash codes.
        var result = carName.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + milliage.hashCode()
        return result
    }

    override fun toString(): String {
        return "CarAdvBean(carName=$carName, price=$price, date=$date, milliage=$milliage)"
    }

}
