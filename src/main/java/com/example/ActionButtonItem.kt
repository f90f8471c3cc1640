package com.example

import android.view.Gravity
import ru.likemobile.checkauto.pro.R

/**
 * Item type defaults to 20; pass mode to report a different type.
 */
class ActionButtonItem(
        val vin: String,
        val type: Int,
        val bgColor: Int,
        val text: CharSequence,
        val enabled: Boolean = true,
        val textAppearance: Int = R.style.GibddBtnDefaultTtyle,
        val gravity: Int = Gravity.LEFT,
        private val mode: Int = 20
) : ListItem() {
    override val itemType: Int
        get() = mode

    companion object
}
