/*
 * List entry whose title defaults to empty; itemType is always 10.
 */
package com.example

class TitledItem(
    private val vin: String, val title: String = "", private val mode: Int = 0
) : ListItem() {
    override val itemType: Int
        get() = 10
}
