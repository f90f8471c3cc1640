/*
 * List item of view type 28 holding a VIN string.
 */
package com.example

class VinItem(private val vin: String) : ListItem() {
    override val itemType: Int
        get() = 28
}
