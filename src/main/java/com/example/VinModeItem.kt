/*
 * Keeps a vin and a mode value; its itemType is always 17.
 */
package com.example

class VinModeItem(private val vin: String, val mode: Int) : HeaderItem("") {
    override val itemType: Int
        get() = 17
}
