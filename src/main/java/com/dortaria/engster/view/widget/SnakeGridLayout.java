/*
 * Turns a character grid into a path picker: dragging a finger across cells builds a selection in
 * which each new cell shares a side with the previous one. The layout takes every touch from its
 * children, finds the cell under the finger, and adds it to the adapter's selection only when it
 * is adjacent. Lifting the finger before the selection reaches the capacity discards it. The
 * nested adapter activates the cells that could come next and, once a verdict is set, marks
 * selected buttons as answered and correct or wrong.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SnakeGridLayout extends CharsGridLayout {

    public SnakeGridLayout(Context context) {
        super(context);
    }

    public SnakeGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnakeGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the base pass makes the grid wider than tall, it is measured again as a square
        // whose side is the height, e.g. 600x400 becomes 400x400; otherwise the base size stands.
        if (getMeasuredHeight() < getMeasuredWidth()) {
            int spec = MeasureSpec.makeMeasureSpec(
                    getMeasuredHeight(), MeasureSpec.EXACTLY);
            super.onMeasure(spec, spec);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepting means child cells never see touches; selection is driven only from
        // onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getAdapter() == null) {
            return false;
        }

        // Once the selection holds as many cells as the capacity, further gestures are consumed
        // and change nothing.
        if (getAdapter().getSelectionCount() == getSelectionCapacity()) {
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {

            // Releasing with an incomplete path clears it, so only full-length paths remain
            // selected.
            if (getAdapter().getSelectionCount() != getSelectionCapacity()) {
                getAdapter().resetSelection();
            }
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each new press starts a fresh path.
            getAdapter().resetSelection();
        }

        View child = childForEvent(event);
        // Moving inside an already selected cell, or over a gap between cells, adds nothing.
        if (child == null || getAdapter().isSelected(child)) {
            return true;
        }
        int position = getViewPosition(child);

        if (isPositionAvailable(position)) {
            getAdapter().addSelection(child);
        }

        return true;
    }

    private View childForEvent(MotionEvent event) {
        int x = Math.round(event.getX());
        int y = Math.round(event.getY());
        // Children are scanned by index up to the item count; borders are excluded, so a point
        // exactly on an edge hits no cell.
        for (int i = 0; i < getAdapter().getItemsCount(); i++) {
            View child = getChildAt(i);
            if (x > child.getLeft() && x < child.getRight() &&
                    y > child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    private boolean isPositionAvailable(int position) {
        // With nothing selected any cell may start the path; otherwise the cell must differ from
        // the last selected one by exactly one row or one column, never diagonally. With 4 columns
        // and last position 5 (row 1, column 1), position 6 qualifies and 10 does not.
        if (getAdapter().getSelectionCount() == 0) {
            return true;
        }
        int lastSelectionPosition = getAdapter().getSelection(getAdapter().getSelectionCount() - 1);

        int currentRow = rowOfPosition(position);
        int currentColumn = columnOfPosition(position);

        int lastRow = rowOfPosition(lastSelectionPosition);
        int lastColumn = columnOfPosition(lastSelectionPosition);

        return (currentRow == lastRow && Math.abs(currentColumn - lastColumn) == 1) ||
                (currentColumn == lastColumn && Math.abs(currentRow - lastRow) == 1);
    }

    private int rowOfPosition(int position) {
        // Equals ceil((position + 1) / columns) - 1, i.e. position / columns for non-negative
        // positions; with 4 columns, position 3 gives 1 + 0 - 1 = 0 and position 4 gives 1 + 1 - 1
        // = 1.
        return (position + 1) / getAdapter().getColumnCount() + (
                (position + 1) % getAdapter().getColumnCount() > 0 ? 1 : 0) - 1;
    }

    private int columnOfPosition(int position) {
        return position % getAdapter().getColumnCount();
    }


    public static class SnakeGridAdapter extends CharsGridAdapter {

        private SnakeGridLayout mSnakeGridLayout;
        /**
         * -1 means no verdict yet; a value above zero marks the answer correct.
         */
        private int mIsCorrect = -1;
        private boolean mChanged = false;

        public SnakeGridAdapter(SnakeGridLayout context, char[] chars, int colCount) {
            super(chars, colCount);
            mSnakeGridLayout = context;
        }

        public void setIsCorrect(int isCorrect) {
            // An unchanged verdict returns early, so views are not rebound.
            if (isCorrect == mIsCorrect) return;
            mIsCorrect = isCorrect;
            mChanged = true;
            notifyDataChanged();
        }

        @Override
        protected void onSelectionChanged(boolean changed) {
            super.onSelectionChanged(changed);
            for (int i = 0; i < mSnakeGridLayout.getChildCount(); i++) {
                View child = mSnakeGridLayout.getChildAt(i);
                // An empty or full selection highlights nothing; otherwise each unselected cell
                // adjacent to the last selected one is activated as a possible next step, using
                // the child index as its position.
                if (getSelectionCount() == 0 || getSelectionCount() == mSnakeGridLayout.getSelectionCapacity()) {
                    child.setActivated(false);
                } else {
                    int lastSelection = getSelection(getSelectionCount() - 1);
                    if (!isSelected(child) && mSnakeGridLayout.isPositionAvailable(i) && lastSelection != i) {
                        child.setActivated(true);
                    } else {
                        child.setActivated(false);
                    }
                }
            }
        }

        @Override
        public void onBindView(View view, int position) {
            super.onBindView(view, position);
            AnswerButton button = (AnswerButton) view;
            // A button counts as answered only when it is selected and a verdict exists.
            button.setAnswered(button.isSelected() && mIsCorrect != -1);
            button.setCorrect(mIsCorrect > 0);
        }
    }
}
