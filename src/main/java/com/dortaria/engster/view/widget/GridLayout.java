/*
 * View group that lays out views from its Adapter in rows of getColumnCount() equal-width cells,
 * with child index equal to item position throughout. setAdapter registers an observer, creates
 * one child per item and binds them in order. notifyDataChanged only rebinds the existing
 * children. onMeasure sizes each row by its tallest child and pads the height to mMinRows rows.
 * onLayout places children left to right, centering a single short row when gravity asks for it.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dortaria.engster.R;

public class GridLayout extends ViewGroup {

    private Adapter mAdapter;
    /**
     * Read from XML in init; mMinRows is a lower bound on height, counted in tallest-row heights.
     */
    private int mMinRows = 0, mGravity = Gravity.LEFT;
    /**
     * Rebinds the current children on each data change; the number of children only changes in
     * populateAdapter, which is reached through setAdapter.
     */
    private AdapterDataObserver mAdapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            invalidateViews();
        }
    };

    public GridLayout(Context context) {
        super(context);
        init(context, null);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GridLayout);

        mMinRows = a.getInteger(R.styleable.GridLayout_gl_min_rows, 0);
        mGravity = a.getInteger(R.styleable.GridLayout_android_gravity, Gravity.LEFT);

        a.recycle();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            // Detaching from the old adapter stops its notifications from rebinding this grid, and
            // it also lets the same adapter be set again, since Observable rejects a duplicate
            // observer.
            mAdapter.unregisterDataSetObserver(mAdapterDataObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mAdapterDataObserver);
        populateAdapter();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public int getViewPosition(View view) {
        // The view's tag must hold an Integer; this class never sets the tag.
        return (int) view.getTag();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        int actualHeight = getPaddingTop() + getPaddingBottom();
        int maxHeight = 0;
        // Steps one row at a time; cells past the last child are skipped by the null check below.
        for (int i = 0; mAdapter != null && i < mAdapter.getItemsCount(); i += mAdapter.getColumnCount()) {
            int maxItemHeight = 0;
            for (int j = 0; j < mAdapter.getColumnCount(); j++) {
                int index = i + j;
                View view = getChildAt(index);
                if (view != null) {
                    MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
                    // Each cell gets an exact width equal to the inner width divided by the column
                    // count, minus its horizontal margins: 320 px inside, 4 columns and 8 px
                    // margins on each side give 64 px. The height spec passes through unchanged.
                    view.measure(
                            MeasureSpec.makeMeasureSpec((width - getPaddingLeft() - getPaddingRight()) / mAdapter.getColumnCount() - layoutParams.leftMargin - layoutParams.rightMargin, MeasureSpec.EXACTLY),
                            heightMeasureSpec);
                    int viewHeight = view.getMeasuredHeight();
                    viewHeight += layoutParams.topMargin + layoutParams.bottomMargin;
                    maxItemHeight = Math.max(viewHeight, maxItemHeight);
                }
            }
            actualHeight += maxItemHeight;
            maxHeight = Math.max(maxHeight, maxItemHeight);
        }

        // With no padding, 2 rows of 50 px and 3 minimum rows give max(150, 100) = 150.
        actualHeight = Math.max(maxHeight * mMinRows, actualHeight);

        // resolveSize caps the height at an AT_MOST limit or takes an EXACTLY size from the
        // parent.
        setMeasuredDimension(width, resolveSize(actualHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mAdapter == null) {
            return;
        }
        int itemsCount = mAdapter.getItemsCount();
        int columnCount = mAdapter.getColumnCount();

        // Ceiling division: 7 items in 3 columns give 2 + 1 = 3 rows.
        int rowCount = itemsCount / columnCount + (itemsCount % columnCount > 0 ? 1 : 0);
        // Centering applies only with horizontal center gravity and fewer items than columns,
        // which means a single partial row.
        int itemAlignCenter = (mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL && itemsCount < columnCount ? 1 : 0;

        int rowTop = getPaddingTop();
        for (int i = 0; i < rowCount; i++) {
            int rowHeight = 0;
            for (int j = 0; j < mAdapter.getColumnCount(); j++) {
                int index = j + i * columnCount;
                View child = getChildAt(index);
                if (child != null) {
                    MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
                    int width = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                    // Centers the row in the full measured width: 2 items of 100 px in 300 px give
                    // an offset of 50.
                    int centerOffset = itemAlignCenter != 0 ? (getMeasuredWidth() - width * itemsCount) / 2 : 0;
                    // Cells sit at multiples of this child's own outer width, so the equal widths
                    // from onMeasure keep the columns aligned.
                    int left = centerOffset + getPaddingLeft() + layoutParams.leftMargin + j * width;
                    // Row offsets come from the tallest child, plus margins, of each earlier row.
                    int top = rowTop + layoutParams.topMargin;
                    child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                    rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin);
                }
            }
            rowTop += rowHeight;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    private void populateAdapter() {
        // Children are rebuilt from scratch, one per item, and old views are dropped.
        removeAllViews();
        int itemsCount = mAdapter.getItemsCount();
        int columnCount = mAdapter.getColumnCount();

        for (int i = 0; i < itemsCount; i += columnCount) {
            // populate column
            for (int j = 0; j < columnCount; j++) {
                // populate row
                if (j + i < itemsCount) {
                    View view = mAdapter.onCreateView(this);
                    addView(view, view.getLayoutParams());
                }
            }
        }
        // Binding runs after all children exist, so each is bound at the position equal to its
        // index.
        invalidateViews();
    }

    private void invalidateViews() {
        for (int i = 0; i < getChildCount(); i++) {
            mAdapter.onBindView(getChildAt(i), i);
        }
    }

    public abstract static class Adapter {
        /**
         * Each adapter owns its observable, and several grids can register observers on it.
         */
        AdapterDataObservable mObservable = new AdapterDataObservable();

        private void registerDataSetObserver(AdapterDataObserver observer) {
            mObservable.registerObserver(observer);
        }

        private void unregisterDataSetObserver(AdapterDataObserver observer) {
            mObservable.unregisterObserver(observer);
        }

        public abstract View onCreateView(ViewGroup parent);

        public abstract void onBindView(View view, int position);

        public abstract int getColumnCount();

        public abstract int getItemsCount();

        /**
         * Triggers a rebind in every grid that has this adapter set.
         */
        public void notifyDataChanged() {
            mObservable.notifyChanged();
        }
    }

    static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public void notifyChanged() {
            final int len = mObservers.size();
            // Observers are called in reverse registration order.
            for (int i = len - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }
    }

    static abstract class AdapterDataObserver {
        public abstract void onChanged();
    }
}
