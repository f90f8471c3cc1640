/*
 * Small view helpers: inflating a layout for a ViewGroup without attaching it, marking a substring
 * of a SpannableString clickable and optionally bold, and applying a text appearance style to a
 * TextView.
 */
package com.example

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.support.v4.widget.TextViewCompat

/**
 * Экстеншены Юи
 */

fun ViewGroup.inflateView(layoutRes: Int): View = LayoutInflater.from(this.context).inflate(layoutRes, this, false)

/**
 * Only the first occurrence of clickablePart gets the spans; the string is changed in place and
 * returned for chaining.
 */
fun SpannableString.applyClickableSpan(
    clickablePart: String,
    needBold: Boolean,
    onClickListener: () -> Unit
): SpannableString {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(tv: View) {
            onClickListener.invoke()
        }
    }
    // If clickablePart is absent, indexOf gives -1 and setSpan throws IndexOutOfBoundsException.
    // Example: "Read terms" with "terms" gives start 5 and end 10.
    val startIndex: Int = this.indexOf(clickablePart)
    val finishIndex = startIndex + clickablePart.length
    this.setSpan(clickableSpan, startIndex, finishIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (needBold) this.setSpan(StyleSpan(Typeface.BOLD), startIndex, finishIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * Applies a text appearance (style resource) to the text.
 */
fun TextView.tint(textAppearance: Int) = TextViewCompat.setTextAppearance(this, textAppearance)
