/*
 * A header item that is centered by default and reports item type 18 to the adapter.
 */
package com.example

import android.view.Gravity

class CenterTextItem(private val text: String, gravity: Int = Gravity.CENTER): HeaderItem(text, gravity) {
    override val itemType: Int
        get() = 18
}
