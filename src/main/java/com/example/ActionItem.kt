/*
 * Carries text, a button title and an action code; itemType is always 15.
 */
package com.example

open class ActionItem(
    private val vin: String, val text: String, val btnTitle: String, val action: Int,
    private val data: Any? = null
) :
    ListItem() {
    override val itemType: Int
        get() = 15
}
