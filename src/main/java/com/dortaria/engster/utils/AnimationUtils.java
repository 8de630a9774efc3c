/*
 * Builds property animations on views: text-color fades, alpha fades, paired X/Y scaling and a
 * composite logo intro. Most helpers start their animator at once and return nothing.
 * colorAnimator and logoAnimator instead return an unstarted animator for the caller to set up and
 * start.
 */
package com.dortaria.engster.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class AnimationUtils {

    public static final int SHORT_ANIM_DURATION  = 200;
    public static final int MEDIUM_ANIM_DURATION = 400;
    public static final int LONG_ANIM_DURATION    = 600;


    public static void animateTextColor(View view, int colorFrom, int colorTo, int duration){
        animateTextColor(view, colorFrom, colorTo, duration, 0);
    }

    /**
     * The "textColor" name makes ObjectAnimator call setTextColor(int) on the view, so the view
     * must have that setter, as TextView does. ArgbEvaluator blends each color channel separately
     * instead of interpolating the packed int.
     */
    public static void animateTextColor(View view, int colorFrom, int colorTo, int duration, int delay){
        ObjectAnimator colorAnim = ObjectAnimator.ofInt(view, "textColor", colorFrom, colorTo);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setDuration(duration);
        colorAnim.setStartDelay(delay);
        colorAnim.start();
    }

    public static void fadeIn(final View view, int duration) {
        // Visibility is set first so a hidden view shows during the fade; alpha always restarts
        // from 0, even if the view was already visible.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        anim.setDuration(duration);
        anim.start();
    }

    public static void fadeOut(final View view, int duration) {
        // Forcing VISIBLE lets a hidden view still play the fade; at the end it becomes INVISIBLE,
        // which keeps its layout space.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        anim.setDuration(duration);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        anim.start();
    }

    public static void scaleUp(View v, int duration, Animator.AnimatorListener listener) {
        scale(v, duration, 0.0f, 1.0f, listener);
    }

    public static void scaleDown(View v, int duration, Animator.AnimatorListener listener) {
        scale(v, duration, 1.0f, 0.0f, listener);
    }

    /**
     * Both axes run in one AnimatorSet with the set's duration, so they stay in step; the optional
     * listener gets the set's callbacks, not each axis's.
     */
    public static void scale(final View v, int duration, float from, float to, Animator.AnimatorListener listener) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", from, to);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", from, to);

        AnimatorSet animatorSet = new AnimatorSet();
        if(listener != null)
            animatorSet.addListener(listener);
        animatorSet.setDuration(duration);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();
    }

    public static ObjectAnimator colorAnimator(View view, String property, int colorFrom, int colorTo){
        ObjectAnimator anim = ObjectAnimator.ofInt(view, property, colorFrom, colorTo);
        anim.setEvaluator(new ArgbEvaluator());

        return anim;
    }


    public static Animator logoAnimator(View logo, View textTop, View textBottom){
        AnimatorSet logoAnim = new AnimatorSet();


        // Start values are applied at call time, so the views are hidden before the returned set
        // is started.
        logo.setScaleX(0);
        logo.setScaleY(0);
        // Keyframes 0, 1.5, 0.8, 1 make the logo overshoot, shrink below full size and settle at
        // 1.
        ObjectAnimator logoScaleY = ObjectAnimator.ofFloat(logo, "scaleY", 0, 1.5f, 0.8f, 1);
        logoScaleY.setInterpolator(new DecelerateInterpolator(0.8f));
        ObjectAnimator logoScaleX = ObjectAnimator.ofFloat(logo, "scaleX", 0, 1.5f, 0.8f, 1);
        logoScaleX.setInterpolator(new DecelerateInterpolator(0.8f));
        // With only an end value, rotation starts from the view's current rotation, so a view at 0
        // makes one full turn.
        ObjectAnimator logoRotation = ObjectAnimator.ofFloat(logo, "rotation", 360);
        logoRotation.setDuration(600);
        logoRotation.setInterpolator(new AccelerateDecelerateInterpolator());
        logoAnim.setDuration(800);
        logoAnim.playTogether(logoScaleY, logoScaleX, logoRotation);


        AnimatorSet textAnim = new AnimatorSet();

        textTop.setAlpha(0);
        // This needs laid-out views: a textTop with top 300 starts at translationY -300 and slides
        // to 0; before layout getTop is 0 and there is no slide.
        textTop.setTranslationY(-textTop.getTop());
        ObjectAnimator textOneY = ObjectAnimator.ofFloat(textTop, "translationY", 0);
        ObjectAnimator textOneAlpha = ObjectAnimator.ofFloat(textTop, "alpha", 0, 1f);

        textBottom.setAlpha(0);
        textBottom.setTranslationY(logo.getHeight() - textBottom.getBottom());
        ObjectAnimator textTwoY = ObjectAnimator.ofFloat(textBottom, "translationY",  0);
        ObjectAnimator textTwoAlpha = ObjectAnimator.ofFloat(textBottom, "alpha", 0, 1f);


        textAnim.setDuration(200);
        // Starting at 600 ms and lasting 200 ms, the text ends at 800 ms, together with the logo
        // set.
        textAnim.setStartDelay(600);
        textAnim.playTogether(textOneY, textOneAlpha, textTwoY, textTwoAlpha);



        AnimatorSet set = new AnimatorSet();
        // The returned set is not started; the caller must call start().
        set.playTogether(logoAnim, textAnim);


        return set;
    }


}
