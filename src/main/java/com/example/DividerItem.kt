/*
 * List entry with no data whose itemType is always 14.
 */
package com.example

class DividerItem : ListItem() {
    override val itemType: Int
        get() = 14
}
