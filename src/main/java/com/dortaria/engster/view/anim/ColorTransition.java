/*
 * Animates a view's text color through a sequence of ARGB colors, forward or backward. Both public
 * calls go through setState, which reverses the shared color array in place only when the
 * direction changes. Repeated calls in one direction keep the same order, and each call then
 * starts a fresh ObjectAnimator over the current array.
 */
package com.dortaria.engster.view.anim;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ColorTransition {
    private static final int STATE_IDLE = 0;
    private static final int STATE_REVERSED = 1;
    private View mView;
    private int[] mColors;

    private int mState = STATE_IDLE;

    public ColorTransition(View view, int... colors) {
        mColors = colors;
        mView = view;
    }

    public void startTransition(int duration) {
        setState(STATE_IDLE);
        executeTransition(duration);
    }

    public void reverseTransition(int duration) {
        setState(STATE_REVERSED);
        executeTransition(duration);
    }

    private void setState(int state) {
        if (mState != state) {
            reverseColors();
            mState = state;
        }
    }

    private void executeTransition(int duration) {
        // ObjectAnimator sets the "textColor" property by reflection, so the view needs a
        // setTextColor(int) method; ArgbEvaluator blends each color channel separately instead of
        // interpolating the packed int.
        ObjectAnimator animator = ObjectAnimator.ofInt(mView, "textColor", mColors);
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(duration);
        animator.start();
    }

    private void reverseColors() {
        for (int i = 0; i < mColors.length / 2; i++) {
            int temp = mColors[i];
            mColors[i] = mColors[mColors.length - i - 1];
            mColors[mColors.length - i - 1] = temp;
        }
    }
}
