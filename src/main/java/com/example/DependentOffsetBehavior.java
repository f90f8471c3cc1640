/*
 * Places a view below a header view that a subclass picks through findDependency from the list
 * parent.r(child) returns, shifting it up by a bounded offset. The override of a builds a height
 * spec from the parent size less the header and passes it to parent.c. The override of c calls
 * child.layout with a rectangle under the header's bottom edge, then records lastOffset for
 * getLastOffset. Subclasses may change getViewHeight and getOffsetScale, and setMaxOffset sets the
 * bound.
 */
package com.example;

import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import java.util.List;

public abstract class DependentOffsetBehavior extends es<View> {

    /**
     * Reused rectangles, so each layout pass fills existing objects instead of creating new ones.
     */
    protected final Rect childRect = new Rect();
    final Rect outRect = new Rect();
    /**
     * Zero means no offset at all; it is set only through setMaxOffset.
     */
    private int maxOffset;
    private int lastOffset = 0;

    public DependentOffsetBehavior() {
    }

    public DependentOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract View findDependency(List<View> dependencies);

    @Override
    public boolean a(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
                     int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final int childHeightMeasureSpecMode = child.getLayoutParams().height;
        // Only MATCH_PARENT and WRAP_CONTENT heights are handled here; a fixed height returns
        // false.
        if (childHeightMeasureSpecMode == CoordinatorLayout.LayoutParams.MATCH_PARENT ||
                childHeightMeasureSpecMode == CoordinatorLayout.LayoutParams.WRAP_CONTENT) {
            final View header = findDependency(parent.r(child));
            if (header != null) {
                // When lo.al holds for the header but not the child, lo.f is applied to the child.
                // If lo.al then holds for the child, it requests a new layout and returns without
                // building a spec now.
                if (lo.al(header) && !lo.al(child)) {
                    lo.f(child, true);
                    if (lo.al(child)) {
                        child.requestLayout();
                        return true;
                    }
                }
                int childHeightMeasureSpecSize = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A zero size in the parent spec falls back to the parent's current height.
                if (childHeightMeasureSpecSize == 0) {
                    childHeightMeasureSpecSize = parent.getHeight();
                }
                // The height is the parent size minus the header's measured height plus
                // getViewHeight(header). With the default getViewHeight these cancel, e.g. 1000 -
                // 200 + 200 = 1000, while a subclass returning 50 gives 850.
                int childHeightMeasureSpec = childHeightMeasureSpecSize - header.getMeasuredHeight();
                childHeightMeasureSpec += getViewHeight(header);
                // MATCH_PARENT gets an EXACTLY spec and WRAP_CONTENT an AT_MOST one.
                final int heightSpec = childHeightMeasureSpecMode == CoordinatorLayout.LayoutParams.MATCH_PARENT
                        ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
                // Now measure the scrolling view with the correct height
                parent.c(child,
                        parentWidthMeasureSpec,
                        widthUsed,
                        View.MeasureSpec.makeMeasureSpec(childHeightMeasureSpec, heightSpec),
                        heightUsed);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void c(CoordinatorLayout parent, View child, int layoutDirection) {
        final View header = findDependency(parent.r(child));

        if (header != null) {
            final CoordinatorLayout.e lp =
                    (CoordinatorLayout.e)
                            child.getLayoutParams();
            final Rect available = childRect;

            // The top starts at the header's bottom plus the top margin. The bottom also adds the
            // header's bottom, so the space below the header spans a full parent height.
            available.set(parent.getPaddingLeft() + lp.leftMargin,
                    header.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + header.getBottom()
                            - parent.getPaddingBottom() - lp.bottomMargin);
            lw lastInsets = parent.getLastWindowInsets();
            if (lastInsets != null && lo.al(parent) && !lo.al(child)) {
                // If we're set to handle the insets but this child isn't, then it has been
                // measured as if there are no insets. We need to lay it out to match horizontal
                // insets.
                // Inset the available space to match the inset padding
                available.left += lastInsets.getSystemWindowInsetLeft();
                available.right -= lastInsets.getSystemWindowInsetRight();
            }

            final Rect out = this.outRect;
            ky.apply(resolveGravity(lp.gravity),
                    child.getMeasuredWidth(), child.getMeasuredHeight(),
                    available, out, layoutDirection);

            // Both edges shift up by the same offset, so the child's height is unchanged.
            int offset = getOffset(header);
            child.layout(out.left, out.top - offset, out.right, out.bottom - offset);
            // Measured from out before the shift, e.g. an out.top of 316 with a header bottom of
            // 300 gives 16.
            this.lastOffset = out.top - header.getBottom();
        } else {
            super.c(parent, child, layoutDirection);
            // With no header, placement goes through super.c and lastOffset resets.
            this.lastOffset = 0;
        }
    }

    protected float getOffsetScale(View header) {
        return 1f;
    }

    protected final int getOffset(View header) {
        // Scale times maxOffset is truncated to int before ji.f with bounds 0 and maxOffset. With
        // maxOffset 101 and scale 0.5 that argument is 50.
        return maxOffset != 0 ? ji.f((int) (getOffsetScale(header) * maxOffset), 0, maxOffset) : 0;
    }

    /**
     * Make sure that the we don't have a `0` as gravity
     */
    private static int resolveGravity(int gravity) {
        return gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : gravity;
    }

    protected int getViewHeight(View dependency) {
        return dependency.getMeasuredHeight();
    }

    protected final int getLastOffset() {
        return lastOffset;
    }

    public final void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public final int getMaxOffset() {
        return maxOffset;
    }
}
