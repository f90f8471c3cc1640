/*
 * Keeps a view displaced by fixed top and left offsets relative to where layout last placed it.
 * captureOffsets must run after each layout to record the new base position; the setters then move
 * the view relative to that base.
 */
package com.example;

import android.support.v4.view.ViewCompat;
import android.view.View;

class ViewOffsetHelper {

    private final View view;

    private int offsetTop;
    private int offsetLeft;
    private int layoutTop;
    private int layoutLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void captureOffsets() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();

        applyOffsets();
    }

    /**
     * Moves the view by the wanted offset minus its current displacement. For example, with
     * layoutTop 100, a current top of 110 and offsetTop 25, it moves by 15 and ends at 125.
     */
    private void applyOffsets() {
        ViewCompat.offsetTopAndBottom(view,
                offsetTop - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view,
                offsetLeft - (view.getLeft() - layoutLeft));
    }

    public boolean setTopAndBottomOffset(int offset) {
        // When the offset is unchanged, it returns false without moving the view.
        if (offsetTop != offset) {
            offsetTop = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setLeftAndRightOffset(int offset) {
        if (offsetLeft != offset) {
            offsetLeft = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public int getTopAndBottomOffset() {
        return offsetTop;
    }
}
