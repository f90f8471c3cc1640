/*
 * Wraps a heading string as a list row that reports the title view type.
 */
package com.example

class TitleItem(val title: String) : ReportCountSource {

    override val reportCount: Int
        get() = ItemListAdapter.ITEM_TITLE
}
