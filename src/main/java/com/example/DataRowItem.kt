package com.example

import ru.likemobile.checkauto.pro.R

/**
 * value may be null; textAppearance defaults to GibddDetailsKey; the type is 7.
 */
class DataRowItem(
        val key: String,
        val value: CharSequence?,
        val textAppearance: Int = R.style.GibddDetailsKey
) : ListItem() {
    override val itemType: Int
        get() = 7
}
