/*
 * Highlights, after a pause, the grid cell the user should pick next: either one fixed position or
 * the next letter of a target word. Each start call or selection change reported by the adapter
 * clears the current pulse and schedules a check on the Handler two seconds later. That check
 * reads the adapter's selection and sets the pulsing position only if a next cell exists. attach
 * must run after the layout has its adapter and before any start call, and release cancels the
 * pending check and removes the listener.
 */
package com.dortaria.engster.view.widget;

import android.os.Handler;

import java.util.List;

public class PulseCharManager implements CharsGridLayout.CharsGridAdapter.OnSelectionChangedListener {

    private static final int PULSING_DELAY = 2000;
    private CharsGridLayout.CharsGridAdapter mCharsGridAdapter;
    private CharsGridLayout mCharsGridLayout;
    private Handler mHandler;
    private String mWord;
    private int mPosition = -1;

    public PulseCharManager() {
        mHandler = new Handler();
    }

    public void attach(CharsGridLayout charsGridLayout){
        mCharsGridLayout = charsGridLayout;

        mCharsGridAdapter = charsGridLayout.getAdapter();
        if(mCharsGridAdapter == null) {
            throw new IllegalArgumentException("Call attach after setting adapter");
        }

        // Removing first keeps a repeated attach from registering this listener twice.
        mCharsGridAdapter.removeOnSelectionChangedListener(this);
        mCharsGridAdapter.addOnSelectionChangedListener(this);
    }

    public void start(int position) {
        mPosition = position;
        stopPulsing();
        startPulsing();
    }

    public void start(String word){
        mWord = word;
        stopPulsing();
        startPulsing();
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mCharsGridAdapter.removeOnSelectionChangedListener(this);
        mCharsGridLayout = null;
        mCharsGridAdapter = null;
    }

    @Override
    public void onSelectionChanged(String value, boolean valueSet) {
        stopPulsing();
        startPulsing();
    }

    /**
     * Returns the cell to pulse, or -1 for none. A non-negative mPosition takes precedence over
     * the word and pulses only while the selection is empty. Otherwise, for word "cat" and
     * selection "ca", the selection is a shorter prefix, so 't' is looked up; a selection of "cx"
     * or "cat" gives -1.
     */
    private int getNextChar(){
        String selectValue = mCharsGridAdapter.getSelection();
        if (mPosition >= 0) {
            return selectValue.length() > 0 ? -1 : mPosition;
        }

        if (selectValue.isEmpty() || mWord.startsWith(selectValue) && selectValue.length() < mWord.length()) {

            char c = mWord.charAt(selectValue.length());
            return positionOf(c);
        }

        return -1;
    }

    private void stopPulsing() {
        mCharsGridAdapter.setPulsingPosition(-1);
    }

    private void startPulsing() {
        // Dropping earlier posts keeps at most one check pending, so the two-second pause restarts
        // on every change.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int position = getNextChar();
                if (position > -1) {
                    startPulsing(position);
                }
            }
        }, PULSING_DELAY);
    }

    private void startPulsing(int position) {
        mCharsGridAdapter.setPulsingPosition(position);
    }

    /**
     * Picks the lowest index that holds the character and is not already selected, so a repeated
     * letter moves on to its next free cell.
     */
    private int positionOf(char c) {
        List<Integer> selections = mCharsGridAdapter.getSelectionArray();
        char[] chars = mCharsGridAdapter.getCharacters();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == c) {
                if (!selections.contains(i)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
