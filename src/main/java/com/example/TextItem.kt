package com.example

import android.view.Gravity

/**
 * Same fields as HeaderItem with left gravity, but type 25 instead of 1.
 */
open class TextItem(header: CharSequence) : HeaderItem(header, Gravity.LEFT) {
    override val itemType: Int
        get() = 25
}
