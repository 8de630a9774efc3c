/*
 * Shows a grid of single-character cells that the user taps to build a string in tap order.
 * CharsGridAdapter holds the characters, the list of selected positions and the listeners. Each
 * tap adds a position and notifies the listeners, while removeLast and resetSelection change the
 * list and rebind every cell. The layout stops passing touches to the cells once the selection
 * reaches its capacity, or while disabled. One cell at a time can pulse with a repeating scale
 * animation, chosen with setPulsingPosition.
 */
package com.dortaria.engster.view.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortaria.engster.R;

import java.util.ArrayList;
import java.util.List;

public class CharsGridLayout extends GridLayout {


    /**
     * Stays -1 until setSelectionCapacity is called; since any count is at least -1, taps never
     * reach the cells once an adapter is present and no capacity is set.
     */
    private int                      mCapacity               = -1;

    public CharsGridLayout(Context context) {
        super(context);
    }

    public CharsGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CharsGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        if (isInEditMode()) {
            // Sample data for the layout preview in the editor only.
            setAdapter(new CharsGridAdapter(new char[] {'a','a','a','a','a','a','a','a','a','a'}, 5));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting here keeps the cells from receiving taps once the selection count reaches
        // the capacity. Example: with capacity 4 and 4 selected, taps are blocked until removeLast
        // drops one.
        return (getAdapter() != null && getAdapter().getSelectionCount() >= mCapacity) || !isEnabled() || super.onInterceptTouchEvent(ev);
    }

    public void setAdapter(CharsGridAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Deprecated
    @Override
    public void setAdapter(Adapter adapter) {
    }

    @Override
    public CharsGridAdapter getAdapter() {
        return (CharsGridAdapter) super.getAdapter();
    }

    public void setSelectionCapacity(int capacity) {
        mCapacity = capacity;
    }

    public int getSelectionCapacity() {
        return mCapacity;
    }

    public static class CharsGridAdapter extends Adapter implements View.OnClickListener {

        private char[] mCharacters;
        private int mColumnCount;
        private List<OnSelectionChangedListener> mOnSelectionChangedListeners = new ArrayList<>();
        /**
         * Positions in the order they were tapped; getSelection reads the characters in this
         * order.
         */
        private List<Integer> mSelectedPositions = new ArrayList<>();

        /**
         * -1 means no cell pulses; mPulsingChanged marks that the next rebind must apply a new
         * pulsing position.
         */
        int mPulsingPosition = -1;
        boolean mPulsingChanged;
        private ObjectAnimator mAnimator;

        public CharsGridAdapter(char[] characters, int columnCount) {
            mCharacters = characters;
            mColumnCount = columnCount;
        }

        public void setCharacters(char[] characters) {
            mCharacters = characters;
            notifyDataChanged();
        }

        public void addOnSelectionChangedListener(OnSelectionChangedListener listener) {
            mOnSelectionChangedListeners.add(listener);
        }

        public void removeOnSelectionChangedListener(OnSelectionChangedListener listener) {
            mOnSelectionChangedListeners.remove(listener);
        }

        public void setPulsingPosition(int pulsingPosition) {
            mPulsingPosition = pulsingPosition;
            mPulsingChanged = true;
            notifyDataChanged();
        }

        @Override
        public int getItemsCount() {
            return mCharacters.length;
        }

        @Override
        public int getColumnCount() {
            return mColumnCount;
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_char, parent, false);
        }

        public char getCharAt(int position) {
            return mCharacters[position];
        }

        public char[] getCharacters() {
            return mCharacters;
        }

        @Override
        public void onBindView(View view, int position) {
            TextView textView = (TextView) view;
            textView.setText(String.valueOf(getCharAt(position)));

            // getViewPosition reads this tag back as the cell's position, so it has to be set
            // before the click listener can fire.
            view.setTag(position);

            // Restores the selected state from mSelectedPositions, since views are reused across
            // rebinds.
            setSelected(view, isSelected(view));

            view.setOnClickListener(this);
            view.setSoundEffectsEnabled(false);

            // The pending change is applied while binding: the cell at the new position restarts
            // its pulse, -1 stops the current pulse, and the flag clears once the last position
            // has been bound.
            if (mPulsingChanged) {
                if (mPulsingPosition == position) {
                    stopPulsing();
                    startPulsing(view);
                }
                else if (mPulsingPosition == -1) {
                    stopPulsing();
                }

                if (position == getItemsCount() - 1) {
                    mPulsingChanged = false;
                }
            }
        }

        public String getSelection() {
            return getTextOfSelection(mSelectedPositions);
        }

        public List<Integer> getSelectionArray() {
            return mSelectedPositions;
        }

        private String getTextOfSelection(List<Integer> selection) {
            StringBuilder builder = new StringBuilder();

            // Example: characters a b c d e, with positions 3 then 0 selected, give "da".
            for (int i : selection) {
                builder.append(getCharAt(i));
            }

            return builder.toString();
        }

        @Override
        public void onClick(View v) {
            // Toggles by whether the position is in the selection list.
            if (isSelected(v)) {
                removeSelection(v);
            }
            else {
                addSelection(v);
            }
        }

        private int getViewPosition(View v) {
            return (int) v.getTag();
        }

        public boolean isSelected(View v) {
            return mSelectedPositions.contains(getViewPosition(v));
        }

        protected int getSelectionCount() {
            return mSelectedPositions.size();
        }

        protected int getSelection(int position) {
            return mSelectedPositions.get(position);
        }

        protected void addSelection(View v) {
            mSelectedPositions.add(getViewPosition(v));
            setSelected(v, true);

            onSelectionChanged(true);
        }

        protected void removeSelection(View v) {
            // Boxed so that List.remove removes the position value, not the element at that index.
            mSelectedPositions.remove(Integer.valueOf(getViewPosition(v)));
            setSelected(v, false);

            onSelectionChanged(true);
        }

        protected void removeSelection(int position) {
            // Here the int is an index into the selection list, not a character position;
            // removeLast passes the last index, which drops the most recent tap.
            mSelectedPositions.remove(position);

            // Rebinding every cell refreshes the selected and enabled state, since the removed
            // cell's view is not at hand; listeners get userPressed false.
            notifyDataChanged();
            onSelectionChanged(false);
        }

        public void removeLast() {
            if (getSelectionCount() > 0) {
                removeSelection(getSelectionCount() - 1);
            }
        }

        public void resetSelection() {
            mSelectedPositions.clear();

            notifyDataChanged();
            onSelectionChanged(false);
        }

        protected void setSelected(View v, boolean value) {
            v.setSelected(value);
            // A selected cell is also disabled, so Android delivers no more clicks to it until the
            // list drops its position.
            v.setEnabled(!value);
        }

        protected void onSelectionChanged(boolean userPressed) {
            for (OnSelectionChangedListener listener : mOnSelectionChangedListeners) {
                listener.onSelectionChanged(getSelection(), userPressed);
            }
        }

        private static final int PULS_ANIM_DURATION = 600;
        private static final float MAX_SCALE = 1.2f;
        private static final float DEF_SCALE = 1.0f;

        private void stopPulsing() {
            if (mAnimator != null) {
                mAnimator.cancel();
                // Cancelling leaves the view at its current scale; the follow-up animator eases it
                // back to 1.0 from there.
                cancelAnimator(mAnimator.getTarget()).start();
                mAnimator = null;
            }
        }

        private void startPulsing(View v) {
            mAnimator = pulsingAnimator(v);
            mAnimator.start();
        }

        private ObjectAnimator pulsingAnimator(Object target) {
            // A single target value animates from the current scale to 1.2 and back, forever,
            // taking 600 ms each way.
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", MAX_SCALE);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", MAX_SCALE);

            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY);

            animator.setDuration(PULS_ANIM_DURATION);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setRepeatMode(ObjectAnimator.REVERSE);

            return animator;
        }

        private ObjectAnimator cancelAnimator(Object target) {
            // scale the return duration by how far the view currently is from its default scale
            int duration = (int) (PULS_ANIM_DURATION * (1.0f - ((MAX_SCALE - ((View) target).getScaleX()) * 1.0f / (MAX_SCALE - DEF_SCALE))));

            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", DEF_SCALE);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", DEF_SCALE);

            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY);

            animator.setDuration(duration);

            return animator;
        }

        public interface OnSelectionChangedListener {
            void onSelectionChanged(String selection, boolean userPressed);
        }
    }
}
