/*
 * Tracks whether a nested scroll view sits at its top, at its bottom or in between. On every
 * scroll change it updates onTop and onBottom and calls the optional AdapterCallbacks listener:
 * onFirstAction at the top, onThirdAction at the bottom and onSecondAction otherwise. The
 * callbacks repeat on each change, not only when the position moves into a different one of these
 * three cases.
 */
package ru.tordalia.autoexpert.aaaMVP.view

import android.content.Context
import android.support.v4.widget.NestedScrollView
import android.util.AttributeSet
import android.view.View
import com.example.AdapterCallbacks

class ScrollCheckSckrollView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defAttrStyle: Int = 0)
    : NestedScrollView(context, attributeSet, defAttrStyle) {
    var onBottom: Boolean = false
    var onTop: Boolean = true
    var onScrollCheckListener: AdapterCallbacks? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (t <= 0) {
            onTop = true
            onBottom = false
            if (onScrollCheckListener != null) {
                onScrollCheckListener!!.onFirstAction()
            }
            super.onScrollChanged(l, t, oldl, oldt)
        }
        else {
            onTop = false
            onBottom = false

            val view: View
            view = getChildAt(childCount - 1)
            // Non-positive when the last child's bottom is within the visible area
            val diff = view.bottom - (height + scrollY)

            // Example: a child bottom of 2000, a view height of 800 and a scrollY of 1200 give
            // 2000 - 2000 = 0, so the bottom branch runs.
            if (diff <= 0) {
                onBottom = true
                if (onScrollCheckListener != null) onScrollCheckListener!!.onThirdAction()
            } else {
                if (onScrollCheckListener != null) onScrollCheckListener!!.onSecondAction()
            }
            super.onScrollChanged(l, t, oldl, oldt)
        }
    }
}
