/*
 * Wraps a CarAdvBean as a list row that reports the car-advert view type.
 */
package com.example

class CarAdvItem(val mCarAdvBean: CarAdvBean) : ReportCountSource {

    override val reportCount: Int
        get() = ItemListAdapter.ITEM_CAR_ADV
}
