/*
 * List entry holding only a height, with itemType always 9.
 */
package com.example

open class HeightItem(val height: Int) : ListItem() {
    override val itemType: Int
        get() = 9
}
