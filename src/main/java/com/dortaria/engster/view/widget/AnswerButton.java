/*
 * A resizing button that exposes answered and correct as custom drawable states, so a state-list
 * background can style each answer. Each setter stores its flag and refreshes the drawable state,
 * which reruns onCreateDrawableState to merge the flags in.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dortaria.engster.R;

public class AnswerButton extends AutoResizeButton {

    private static final int[] STATE_ANSWERED = {R.attr.state_answered};
    private static final int[] STATE_CORRECT = {R.attr.state_correct};

    private boolean mIsAnswered = false;
    private boolean mIsCorrect = false;

    public AnswerButton(Context context) {
        super(context);
    }

    public AnswerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnswered(boolean answered) {
        mIsAnswered = answered;
        refreshDrawableState();
        invalidate();
    }

    public void setCorrect(boolean correct) {
        mIsCorrect = correct;
        refreshDrawableState();
        invalidate();
    }

    public boolean isAnswered() {
        return mIsAnswered;
    }

    public boolean isCorrect() {
        return mIsCorrect;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots are reserved so both custom states fit when mergeDrawableStates appends
        // them.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        if (isAnswered()) {
            mergeDrawableStates(drawableState, STATE_ANSWERED);
        }
        // The flags merge independently, so answered-and-wrong and answered-and-correct produce
        // different state sets.
        if (isCorrect()) {
            mergeDrawableStates(drawableState, STATE_CORRECT);
        }
        return drawableState;
    }
}
