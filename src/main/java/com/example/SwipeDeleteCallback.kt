/*
 * Lets RecyclerView rows be swiped to the left and paints a colored strip in the space the moving
 * row leaves open. Subclasses must supply onSwiped, because SimpleCallback leaves it abstract.
 * This class only decides which rows may swipe and how the gap is painted. Once a swipe is let go
 * and the row has settled back, the canceled branch draws with a CLEAR paint instead of the strip.
 */
package com.example

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper

/**
 * With drag directions 0, rows cannot be reordered, and LEFT is the only swipe direction.
 */
abstract class SwipeDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val background: ColorDrawable
    private val backgroundColor: Int

    private val clearPaint: Paint

    init {
        background = ColorDrawable()
        backgroundColor = Color.parseColor("#f44336")
        clearPaint = Paint()
        // In CLEAR mode drawRect erases pixels to transparent instead of painting them.
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    // Holders of view type 10 cannot be swiped
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Returning 0 also turns off dragging for that holder.
        return if (viewHolder.itemViewType == 10) 0 else super.getMovementFlags(recyclerView, viewHolder)
    }

    /**
     * Returning false refuses every move, which agrees with the zero drag flags.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dx: Float, dy: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top

        // True once the user has let go and the row has come back to dx 0.
        val isCanceled = dx == 0f && !isCurrentlyActive

        if (isCanceled) {
            drawClearRect(canvas, itemView.right + dx, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
            super.onChildDraw(canvas, recyclerView, viewHolder, dx, dy, actionState, isCurrentlyActive)
            return
        }
        // Red background behind the part of the item swiped away
        background.color = backgroundColor
        // For a left swipe dx is negative. With right 1080 and dx -300, the bounds run from 780 to
        // 1080, which is exactly the open strip.
        background.setBounds(itemView.right + dx.toInt(), itemView.top, itemView.right, itemView.bottom)
        background.draw(canvas)


        // super applies the translation by dx that moves the row itself.
        super.onChildDraw(canvas, recyclerView, viewHolder, dx, dy, actionState, isCurrentlyActive)
    }

    private fun drawClearRect(canvas: Canvas?, left: Float, top: Float, right: Float, bottom: Float) {
        // onChildDraw always passes a non-null canvas, and the check covers other callers.
        if (canvas == null) return
        canvas.drawRect(left, top, right, bottom, clearPaint)
    }
}
