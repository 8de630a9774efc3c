/*
 * Draws a divider drawable over the bottom edge of each visible RecyclerView child, inset by the
 * list's horizontal padding. Item offsets are zero, so the dividers overlap the items instead of
 * adding space between them.
 */
package com.dortaria.engster.view.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private int mDividerHeight;

    public DividerItemDecoration(Drawable divider) {
        mDivider = divider;
        // A null divider gives height 0, and drawVertical then draws nothing.
        mDividerHeight = divider != null ? divider.getIntrinsicHeight() : 0;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        if (mDivider == null) {
            return;
        }
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: child bottom 500, no margin and a divider 2 high give bounds from 498 to
            // 500 before translation.
            final int top = child.getBottom() + params.bottomMargin - mDividerHeight;
            final int translateY = (int) ViewCompat.getTranslationY(child);
            // Follows the child's translation and alpha, so the divider moves and fades with
            // animating items; alpha 0.5 gives 127.
            mDivider.setAlpha((int) (child.getAlpha() * 255));
            mDivider.setBounds(left, top + translateY, right, top + mDividerHeight + translateY);

            getItemBound(mDivider.getBounds(), child, parent);

            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
    }

    /**
     * Called with the divider bounds before each draw; it is empty here, so the bounds are drawn
     * as set.
     */
    public void getItemBound(Rect bounds, View view, RecyclerView parent) {

    }
}
