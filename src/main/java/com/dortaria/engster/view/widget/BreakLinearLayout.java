/*
 * Lays out child views left to right and wraps them onto a new row when the next one would pass
 * the available width, like words in a paragraph. Children come from the nested Adapter:
 * setAdapter registers an observer, and each notifyDataChanged rebuilds or rebinds the children
 * through populate. onMeasure counts the rows and stores the tallest child height in mLineHeight.
 * onLayout then uses that height for every row, so measuring must run before layout. Touches are
 * intercepted while the view is disabled.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class BreakLinearLayout extends ViewGroup {

    abstract static class AdapterDataObserver {
        public abstract void onChanged();
    }

    static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public void notifyChanged() {
            // Walks the observers from last to first, so an observer that unregisters itself
            // inside onChanged does not shift the entries still to be visited.
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }
    }

    public abstract static class Adapter {
        AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract View onCreateView(ViewGroup parent);

        public abstract void onBindView(int position, View view);

        public abstract int getCount();

        private void registerDataSetObserver(AdapterDataObserver observer) {
            mObservable.registerObserver(observer);
        }

        private void unregisterDataSetObserver(AdapterDataObserver observer) {
            mObservable.unregisterObserver(observer);
        }

        public void notifyDataChanged() {
            mObservable.notifyChanged();
        }
    }

    private int mLineHeight;
    private Adapter mAdapter;

    /**
     * Shared observer: each notifyDataChanged from the current adapter runs populate on this
     * layout.
     */
    private AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public BreakLinearLayout(Context context) {
        super(context);
    }

    public BreakLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BreakLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BreakLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setAdapter(Adapter adapter) {
        // Detaches from the previous adapter first, so its later notifications no longer
        // repopulate this layout.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mDataObserver);

        populate();
    }

    /**
     * Child views are recreated only when the count changed; with an equal count the existing
     * views are reused and just rebound. Example: going from 3 items to 3 items only calls
     * onBindView three times, while going from 3 to 4 removes all views and creates 4 new ones.
     */
    private void populate() {
        int count = mAdapter.getCount();

        if (getChildCount() != count) {
            removeAllViews();

            for (int i = 0; i < count; i++) {
                addView(mAdapter.onCreateView(this));
            }
        }

        for (int i = 0; i < getChildCount(); i++) {
            mAdapter.onBindView(i, getChildAt(i));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while disabled takes the touch stream away from the children, so none of
        // them receives taps.
        return !isEnabled() || super.onInterceptTouchEvent(ev);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();
        // Each child measures at its own height and at most the full width, so a single child
        // never needs more than one row.
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int maxLineHeight = 0;
        int lines = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                int childw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int childh = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                // The tallest child anywhere, not the tallest per row, sets the height of every
                // row.
                maxLineHeight = Math.max(maxLineHeight, childh);
                // A child that does not fit on the current row starts a new one. Example: width
                // 300, no padding, three children 120 wide with no margins: 120, 240, then 240 +
                // 120 = 360 > 300, so lines becomes 1 and xpos restarts at 120.
                if (xpos + childw > width) {
                    xpos = getPaddingLeft();
                    lines++;
                }
                xpos += childw;
            }
        }

        mLineHeight = maxLineHeight;

        // Rows are the wraps plus one; the example above gives two rows of the tallest height plus
        // vertical padding. With no visible children maxLineHeight stays 0, so only the padding is
        // left.
        int wantedHeight = ypos + (lines + 1) * maxLineHeight + getPaddingBottom();
        int measuredHeight = resolveSize(wantedHeight, heightMeasureSpec);
        // The width is the spec size, whatever the children need.
        setMeasuredDimension(width, measuredHeight);
    }

    @Override
    protected MarginLayoutParams generateDefaultLayoutParams() {
        // Default params are MarginLayoutParams, so the casts in onMeasure and onLayout hold for
        // children added without params.
        return new MarginLayoutParams(1, 1);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int count    = getChildCount();
        // Uses the laid-out width, which matches the width set in onMeasure, so rows break at the
        // same children as during measuring.
        int maxWidth = r - l;
        int xpos     = getPaddingLeft();
        int ypos     = getPaddingTop();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childw = child.getMeasuredWidth();
                int childh = child.getMeasuredHeight();
                int widthUsed = childw + lp.leftMargin + lp.rightMargin;
                if (xpos + widthUsed > maxWidth) {
                    xpos = getPaddingLeft();
                    // Every row advances by the same mLineHeight from the last measure pass, so
                    // shorter children sit at the top of a taller row.
                    ypos += mLineHeight;
                }

                // The child box is shifted by its left and top margins; the right and bottom
                // margins only take up space.
                child.layout(xpos + lp.leftMargin, ypos + lp.topMargin, xpos + childw + lp.leftMargin, ypos + childh + lp.topMargin);

                xpos += widthUsed;
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Only MarginLayoutParams count as valid, so addView converts any other params.
        return p instanceof MarginLayoutParams;
    }
}
