/*
 * A vertical widget of up to five rows, each holding a left and a right button, in which the user
 * pairs one left row with one right row. The constructors inflate the layout. onFinishInflate
 * binds the button arrays, setAdapter supplies the rows, and populate does its work only once both
 * have happened. A left click selects or deselects a row, and a following right click records the
 * pair in mMapping, disables both buttons and reports to the OnMappedListener. Clicks can add each
 * left row and each right row to at most one pair.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dortaria.engster.R;

import java.util.HashMap;

/**
 * Lets the user map rows of the left column to rows of the right column; rows are bound by {@link Adapter}
 */
public class MappingView extends LinearLayout {

    /**
     * Number of button pairs that populate walks; adapter rows beyond index four are never bound.
     */
    private static final int ROW_COUNT = 5;

    /**
     * Filled by the binder in row order, so index i holds row i; these fields are package-private
     * so the binder can assign them.
     */
    Button[] mLeftButtons;
    Button[] mRightButtons;

    /**
     * Set once the bindings exist; populate waits for this as well as for an adapter.
     */
    private boolean mInflated;
    private Adapter mAdapter;
    private OnMappedListener mOnMappedListener;
    /**
     * -1 means no row is pending on that side; both sides reset to -1 after every completed pair.
     */
    private int mSelectedLeftItem = -1;
    private int mSelectedRightItem = -1;
    /**
     * Maps each paired left row to its right row; keys are left rows and values are right rows.
     */
    private HashMap<Integer,Integer> mMapping = new HashMap<>();

    public MappingView(Context context) {
        super(context);
        init(context);
    }

    public MappingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MappingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the rows into this view itself, with attachToRoot true, so the buttons sit inside
     * this view where ButterKnife.bind(this) finds them.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_mapping_view, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the arrays and click handlers, then populates in case an adapter arrived before
        // inflation finished.
        ButterKnife.bind(this);
        mInflated = true;
        populate();
    }

    public void setOnMappedListener(OnMappedListener onMappedListener) {
        mOnMappedListener = onMappedListener;
    }

    /**
     * Sets the adapter that provides row count and row views.
     *
     * @param adapter The adapter to use to create this view's content.
     */
    public void setAdapter(Adapter adapter) {
        // Calls can come in either order: before inflation populate returns early, and
        // onFinishInflate repeats it.
        mAdapter = adapter;
        populate();
    }

    /**
     * While the view is disabled, returning true intercepts every touch so none reaches the
     * buttons.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(!isEnabled()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void populate() {
        if (null == mAdapter) return;
        if (!mInflated) return;

        for (int i = 0; i < ROW_COUNT; i++) {
            // With getRowsCount 3, rows 0 to 2 are shown and bound, and rows 3 and 4 become GONE
            // on both sides.
            mLeftButtons[i].setVisibility(i < mAdapter.getRowsCount() ? VISIBLE : GONE);
            mRightButtons[i].setVisibility(i < mAdapter.getRowsCount() ? VISIBLE : GONE);

            if (i < mAdapter.getRowsCount()) {
                mAdapter.onBindViews(i, mLeftButtons[i], mRightButtons[i]);
            }
        }
    }

    @SuppressWarnings("unused")
    public void onLeftButtonSelected(View v) {
        // Clicking the left row that is already selected clears the selection.
        if(mSelectedLeftItem == getViewRow(v)) {
            mSelectedLeftItem = -1;
            v.setSelected(false);
        } else {
            // A new left row is taken only when nothing is pending on either side and the row is
            // not already a key in mMapping; for example, with row 1 selected, a click on row 3 is
            // ignored until row 1 is deselected.
            if(mSelectedLeftItem == -1 && mSelectedRightItem == -1) {
                if(mMapping.containsKey(getViewRow(v))) return;

                mSelectedLeftItem = getViewRow(v);
                v.setSelected(true);
            }
        }
    }

    @SuppressWarnings("unused")
    public void onRightButtonSelected(View v) {
        // A right click counts only after a left row is chosen and only if that right row is not
        // already a value in mMapping.
        if (mSelectedLeftItem != -1) {
            if (mSelectedRightItem == -1) {
                if (mMapping.containsValue(getViewRow(v))) return;

                mSelectedRightItem = getViewRow(v);
                v.setSelected(true);
                // Disabling both buttons keeps the finished pair from being picked again.
                getRightViewAt(mSelectedRightItem).setEnabled(false);
                getLeftViewAt(mSelectedLeftItem).setEnabled(false);
                // The pair is stored before notifying, so totalMapped includes it; the third pair
                // reports 3.
                mMapping.put(mSelectedLeftItem, mSelectedRightItem);

                if (mOnMappedListener != null) {
                    mOnMappedListener.onMapped(mSelectedLeftItem,mSelectedRightItem,mMapping.size());
                }

                // Both sides reset so that the next pair starts from a fresh left click.
                mSelectedLeftItem = -1;
                mSelectedRightItem = -1;
            }
        }
    }

    /**
     * Matches the view's id against the left buttons first, then the right ones, and returns the
     * index of the match or -1 if neither matches; the left and right buttons of one row give the
     * same index.
     */
    private int getViewRow(View v) {
        int index = 0;
        boolean found = false;
        //search left buttons
        while(index < mLeftButtons.length && !found) {
            if(mLeftButtons[index].getId() == v.getId()) {
                found = true;
                break;
            } else {
                index++;
            }
        }
        if(found) return index;

        //search right buttons
        index = 0;
        while(index < mRightButtons.length && !found) {
            if(mRightButtons[index].getId() == v.getId()) {
                found = true;
                break;
            } else {
                index++;
            }
        }
        return found ? index : -1;
    }

    /**
     * Unselects both buttons and removes the pair keyed by left; right affects only its button's
     * selected state, and enabled states are left as they are.
     */
    public void clearMapping(int left, int right) {
        mLeftButtons[left].setSelected(false);
        mRightButtons[right].setSelected(false);
        mMapping.remove(left);
    }

    /**
     * position must be 0 to 4, and the arrays are null until bound.
     */
    public Button getLeftViewAt(int position) {
        return mLeftButtons[position];
    }
    public Button getRightViewAt(int position) {
        return mRightButtons[position];
    }


    /**
     * populate calls onBindViews once for each visible row, each time it runs.
     */
    public interface Adapter {
        void onBindViews(int position, Button left, Button right);
        int getRowsCount();
    }
    /**
     * totalMapped is the size of the mapping after this pair was added.
     */
    public interface OnMappedListener {
        void onMapped(int left, int right, int totalMapped);
    }

}
