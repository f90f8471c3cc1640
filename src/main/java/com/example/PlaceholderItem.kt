/*
 * List entry with no data whose itemType is always 16.
 */
package com.example

class PlaceholderItem : ListItem() {
    override val itemType: Int
        get() = 16
}
