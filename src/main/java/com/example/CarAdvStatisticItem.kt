/*
 * Wraps a CarAdvStatistic as a list row that reports the statistics view type.
 */
package com.example

class CarAdvStatisticItem(val carAdvStatisticBean: CarAdvStatistic) : ReportCountSource {

    override val reportCount: Int
        get() = ItemListAdapter.ITEM_CAR_ADV_STATISTIC
}
