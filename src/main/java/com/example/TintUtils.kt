package com.example

import android.support.v4.widget.TextViewCompat
import android.widget.TextView

/**
 * Styles of the key/value rows: a key's text appearance (style resource).
 */
object TintUtils {

    @JvmStatic
    fun setKeyStyle(textView: TextView, keyStyle: Int) = TextViewCompat.setTextAppearance(textView, keyStyle)
}
