/*
 * CoordinatorLayout behavior that keeps a child shifted by an offset that survives relayout.
 * onLayoutChild lays the child out, creates a ViewOffsetHelper on first use, records the fresh
 * position and reapplies the stored offsets. A top offset set before the first layout is held in a
 * pending field and applied at that layout.
 */
package com.example;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    private ViewOffsetHelper viewOffsetHelper;
    private int pendingTopOffset = 0;
    private int pendingLeftOffset = 0;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);

        // The helper binds to the first child laid out and is reused afterwards.
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(child);
        }

        viewOffsetHelper.captureOffsets();

        // Zero marks "nothing pending," so a pending 0 is dropped; the helper already starts at 0.
        if (pendingTopOffset != 0) {
            viewOffsetHelper.setTopAndBottomOffset(pendingTopOffset);
            pendingTopOffset = 0;
        }

        if (pendingLeftOffset != 0) {
            viewOffsetHelper.setLeftAndRightOffset(pendingLeftOffset);
            pendingLeftOffset = 0;
        }

        return true;
    }

    protected void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // Let the parent lay it out by default
        parent.onLayoutChild(child, layoutDirection);
    }


    /**
     * Before the first layout, the value is stored and false is returned. Afterwards, the result
     * reports whether the offset changed.
     */
    public boolean setTopAndBottomOffset(int offset) {
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.setTopAndBottomOffset(offset);
        } else {
            pendingTopOffset = offset;
        }
        return false;
    }

    public int getTopAndBottomOffset() {
        return viewOffsetHelper != null ? viewOffsetHelper.getTopAndBottomOffset() : 0;
    }
}
