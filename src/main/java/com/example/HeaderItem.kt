package com.example

import android.view.Gravity

/**
 * Open so that TextItem can reuse header and gravity under its own type.
 */
open class HeaderItem(val header: CharSequence,
                      val gravity: Int = Gravity.CENTER) : HistoryItem() {
    override fun getItemType(): Int {
        return 1
    }
}
