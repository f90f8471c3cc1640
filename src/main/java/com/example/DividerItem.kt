package com.example

/**
 * Holds no data; every instance reports only the fixed itemType 14.
 */
class DividerItem : HistoryItem() {
    override val itemType: Int
        get() = 14
}
