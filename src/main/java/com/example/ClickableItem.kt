package com.example

class ClickableItem(private val vin: String) : HistoryItem() {
    /**
     * vin is private and unused here; the item type is 19.
     */
    override fun getItemType(): Int {
        return 19
    }
}
