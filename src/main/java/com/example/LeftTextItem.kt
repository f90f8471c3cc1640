/*
 * A header item that is left-aligned by default and reports item type 2 to the adapter.
 */
package com.example

import android.view.Gravity

class LeftTextItem(private val text: String, gravity: Int = Gravity.LEFT) : HeaderItem(text, gravity) {
    override val itemType: Int
        get() = 2
}
