/*
 * Holds the three text fields of an advert statistics row. Its toString labels it
 * CarAdvStatisticBean.
 */
package com.example

data class CarAdvStatistic(
        val number: String,
        val advCount: String,
        val carsList: String) {

    override fun toString(): String {
        return "CarAdvStatisticBean(number=$number, advCount=$advCount, carsList=$carsList)"
    }
}
