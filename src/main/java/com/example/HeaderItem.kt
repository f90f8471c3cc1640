package com.example

import android.view.Gravity

/**
 * Open so that TextItem can reuse header and gravity under its own type.
 */
open class HeaderItem(val header: CharSequence,
                      val gravity: Int = Gravity.CENTER) : ListItem() {
    override val itemType: Int
        get() = 1
}
