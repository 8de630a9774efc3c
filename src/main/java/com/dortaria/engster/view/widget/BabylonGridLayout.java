/*
 * Supplies a ten-cell, five-column character grid whose cells are inflated from
 * grid_item_char_babylon, and plays a click sound when a tap still fits the selection. The inner
 * adapter keeps its own character array, which is set later through setCharacters.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortaria.engster.R;
import com.dortaria.engster.utils.SoundPlayer;

public class BabylonGridLayout extends CharsGridLayout {
    private static final int ITEMS_COUNT = 10;
    private static final int COLUMNS_COUNT = 5;

    public BabylonGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BabylonGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BabylonGridLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setAdapter(new Adapter());
    }

    private class Adapter extends CharsGridAdapter {
        private char[] mCharacters;

        public Adapter() {
            // Starts from an empty array; characters arrive through setCharacters, which stores
            // them here and notifies the grid.
            super(new char[0], COLUMNS_COUNT);
        }

        @Override
        public void setCharacters(char[] characters) {
            mCharacters = characters;
            notifyDataChanged();
        }

        @Override
        public char[] getCharacters() {
            return mCharacters;
        }

        @Override
        public char getCharAt(int position) {
            // Returns a blank when there is no array or the position is past its end, so all
            // ITEMS_COUNT cells render even with fewer characters; with 7 characters, positions 7
            // to 9 are spaces.
            if(mCharacters == null || position >= mCharacters.length) {
                return ' ';
            }

            return mCharacters[position];
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_char_babylon, parent, false);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            // Checked after super.onClick, so the sound plays only while the selection is still
            // shorter than the grid's capacity.
            if(getSelection().length() < BabylonGridLayout.this.getSelectionCapacity()) {
                SoundPlayer.playSound(BabylonGridLayout.this.getContext(), R.raw.click_letter);
            }
        }

        @Override
        public int getItemsCount() {
            return ITEMS_COUNT;
        }
    }
}
