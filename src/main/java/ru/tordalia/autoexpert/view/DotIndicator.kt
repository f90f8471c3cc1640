package ru.tordalia.autoexpert.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.likemobile.checkauto.pro.R

/**
 * A row of dots, one per page; the dot of the current page is drawn in the selected colour.
 */
class DotIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    private var current = 0

    init {
        orientation = HORIZONTAL
    }

    fun setNumberOfItems(count: Int) {
        removeAllViews()
        val size = resources.getDimensionPixelSize(R.dimen.dot_indicator_size)
        for (i in 0 until count) {
            val dot = View(context)
            val params = LayoutParams(size, size)
            params.setMargins(size / 2, 0, size / 2, 0)
            addView(dot, params)
        }
        setCurrentPage(if (current < count) current else 0, false)
    }

    /**
     * The dots change at once; there is no animation to run.
     */
    fun setCurrentPage(position: Int, animate: Boolean) {
        current = position
        for (i in 0 until childCount) {
            getChildAt(i).setBackgroundResource(
                    if (i == position) R.drawable.dot_selected else R.drawable.dot_unselected)
        }
    }
}
