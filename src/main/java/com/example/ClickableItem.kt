package com.example

class ClickableItem(private val vin: String) : ListItem() {
    /**
     * vin is private and unused here; the item type is 19.
     */
    override val itemType: Int
        get() = 19
}
