package com.example

/**
 * Holds no state; every instance reports the same itemType, 16.
 */
class PlaceholderItem : HistoryItem() {
    override val itemType: Int
        get() = 16
}
