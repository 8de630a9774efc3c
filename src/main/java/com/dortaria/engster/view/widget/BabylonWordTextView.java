/*
 * Draws a word as fixed-width character cells, giving filled and empty cells different
 * backgrounds, and marks the answer state through font and drawable state. setState picks a
 * typeface and refreshes the drawable state. onCreateDrawableState adds the custom answered and
 * correct states, and drawableStateChanged pushes them into the cell drawables that the decorator
 * draws. Empty cells also get a translucent question mark.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dortaria.engster.R;
import com.dortaria.engster.utils.Typefaces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BabylonWordTextView extends WordTextView {

    /**
     * STATE_WRONG and STATE_CORRECT both count as answered, and only STATE_CORRECT also adds the
     * correct state.
     */
    public static final int STATE_NONE = -1;
    public static final int STATE_WRONG = 0;
    public static final int STATE_CORRECT = 1;

    private static final int[] ATTR_STATE_ANSWERED = new int[]{R.attr.state_answered};
    private static final int[] ATTR_STATE_CORRECT = new int[]{R.attr.state_correct};

    private Drawable mCharDrawable;
    private Drawable mCharEmptyDrawable;
    private int mState = STATE_NONE; // show plain word by default

    public BabylonWordTextView(Context context) {
        super(context);
        init(context, null);
    }

    public BabylonWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BabylonWordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Reads both cell backgrounds from the view's styled attributes; either one may be null.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BabylonWordTextView);

        mCharDrawable = ta.getDrawable(R.styleable.BabylonWordTextView_char_background);
        mCharEmptyDrawable = ta.getDrawable(R.styleable.BabylonWordTextView_char_background_empty);

        ta.recycle();

        Decorator decorator = new Decorator();
        decorator.setCharBackground(mCharDrawable);
        decorator.setCharBackgroundEmpty(mCharEmptyDrawable);

        // The decorator holds the same drawable objects, so state set on them in
        // drawableStateChanged shows when the cells are drawn.
        setDecorator(decorator);
    }

    public void setState(@State int state) {

        // The typeface changes only when the state differs; since the default is STATE_NONE,
        // setting it first changes no font.
        if (mState != state) {
            mState = state;

            switch (state) {
                // plain font for unanswered word
                case STATE_NONE:
                    setTypeface(Typefaces.getTypeface(getContext(), R.string.font_babylon_word));
                    break;

                case STATE_WRONG:
                    setTypeface(Typefaces.getTypeface(getContext(), R.string.font_babylon_word_answered));
                    break;

                case STATE_CORRECT:
                    setTypeface(Typefaces.getTypeface(getContext(), R.string.font_babylon_word_answered));
                    break;
            }
        }
        // Runs even for an unchanged state and rebuilds the drawable state through
        // onCreateDrawableState.
        refreshDrawableState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        final int[] state = getDrawableState();
        updateDrawableState(mCharDrawable, state);
        updateDrawableState(mCharEmptyDrawable, state);
    }

    private void updateDrawableState(Drawable drawable, int[] state) {
        if (drawable != null) {
            // Drawables that are not stateful ignore state, so they are skipped.
            if (drawable.isStateful()) {
                drawable.setState(state);
            }
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves room for the two custom states merged below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        if (mState == STATE_WRONG || mState == STATE_CORRECT) {
            mergeDrawableStates(drawableState, ATTR_STATE_ANSWERED);
        }
        if (mState == STATE_CORRECT) {
            mergeDrawableStates(drawableState, ATTR_STATE_CORRECT);
        }
        return drawableState;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_NONE, STATE_WRONG, STATE_CORRECT})
    public @interface State {
    }

    private class Decorator implements CharDecorator {
        private Drawable mCharBackground;
        private Drawable mCharBackgroundEmpty;

        public void setCharBackground(Drawable charBackground) {
            mCharBackground = charBackground;
        }

        public void setCharBackgroundEmpty(Drawable charBackgroundEmpty) {
            mCharBackgroundEmpty = charBackgroundEmpty;
        }

        @Override
        public void onDrawBehind(int index, Canvas canvas, Paint paint) {

            // Cell i starts after i cells and their margins, so width 40 and margin 8 put cell 2
            // at 96 to 136.
            int left = (getCharacterWidth() + getCharacterMargin()) * index;
            int right = left + getCharacterWidth();
            int height = getHeight();

            // draw empty and normal drawable
            if (mCharBackground != null && index < getText().length()) {
                // Cells holding a letter get the normal background; the rest get the empty one,
                // and every cell does when the normal background is null.
                mCharBackground.setBounds(left, 0, right, height);
                mCharBackground.draw(canvas);
            } else if (mCharBackgroundEmpty != null) {
                mCharBackgroundEmpty.setBounds(left, 0, right, height);
                mCharBackgroundEmpty.draw(canvas);
            }
        }

        @Override
        public void onDrawOver(int index, Canvas canvas, Paint paint) {
            // Only cells beyond the typed text get a placeholder.
            if (index >= getText().toString().length()) {
                final char character = '?';
                final int x = xPos(index, character, paint);
                final int y = yPos(paint);

                final int color = paint.getColor();
                // ANDs the alpha byte with 0xBA and keeps the RGB, so an opaque colour draws at
                // 186 of 255.
                paint.setColor(0xBAFFFFFF & color);
                canvas.drawText(String.valueOf(character), x, y, paint);

                // Restores the paint colour so text drawn later keeps it.
                paint.setColor(color);
            }
        }
    }
}
