/*
 * Wraps a WarningInfo as a list row that reports the warning view type.
 */
package com.example

class WarningItem(val warningInfo: WarningInfo) : ReportCountSource {

    override val reportCount: Int
        get() = ItemListAdapter.ITEM_WARNING
}
