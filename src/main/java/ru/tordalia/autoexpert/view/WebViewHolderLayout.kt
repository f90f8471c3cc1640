/*
 * Keeps WebView children out of view. After normal FrameLayout layout, each WebView is moved to
 * occupy the space exactly one holder width to the right of the holder's own bounds, while other
 * children keep their positions.
 */
package ru.tordalia.autoexpert.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.FrameLayout

class WebViewHolderLayout(ctx: Context, attrs: AttributeSet) : FrameLayout(ctx, attrs) {

    // WebView children are placed one width to the right of the visible area
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = right - left
        val height = bottom - top
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child is WebView) {
                // Child coordinates are relative to the parent, so width 1080 and height 1920
                // place the WebView at x 1080 to 2160 and y 0 to 1920, at full size.
                child.layout(width, 0, width + width, height)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
