/*
 * Moves a float from a start value to an end value over a set duration by stepping frames on an
 * Android Handler and calling listeners at each step. Setters return the animator so they can be
 * chained. start() waits the start delay, fires the start callback and runs frame 0. Each frame
 * then reposts one shared runnable 16 ms later until the last frame. cancel() drops every pending
 * post, including a start still waiting on its delay, and every callback runs on the thread whose
 * Looper the Handler uses.
 */
package com.dortaria.engster.view;

import android.os.Handler;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class GameAnimator {
    /**
     * Index of the last frame; frames run from 0 through frameCount inclusive.
     */
    private long frameCount;
    private long currentFrame;
    /**
     * Created without a Looper argument, so it binds to the constructing thread's Looper, and that
     * thread must have one.
     */
    private Handler handler;
    private long duration;
    private Interpolator interpolator;
    private AnimationListener listener;
    private float startValue;
    private float endValue;
    private float animatedValue;
    private AnimationUpdateListener updateListener;
    private boolean animating;

    private GameAnimator(float start, float end) {
        startValue = start;
        endValue = end;
        handler = new Handler();
        interpolator = defaultInterpolator();
    }

    public static GameAnimator fromValues(float start, float end) {
        return new GameAnimator(start, end);
    }

    public GameAnimator setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public GameAnimator setUpdateListener(AnimationUpdateListener listener) {
        this.updateListener = listener;
        return this;
    }

    private int startDelay;

    public GameAnimator setStartDelay(int delay) {
        this.startDelay = delay;
        return this;
    }

    public GameAnimator setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public GameAnimator setInterpolator(Interpolator interpolator) {
        if (interpolator == null) {
            this.interpolator = defaultInterpolator();
        } else {
            this.interpolator = interpolator;
        }
        return this;
    }

    /**
     * Shared runnable that advances from currentFrame, so removing pending callbacks in start() or
     * cancel() stops the chain.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            doAnimationFrame(currentFrame + 1);
        }
    };

    /**
     * Example: duration 300 gives frameCount 300 / 16 = 18, so there are 19 updates (frames 0 to
     * 18). A duration under 16 gives 0, and the single frame 0 lands on the end value at once.
     */
    public void start() {
        // one frame every 16 ms
        frameCount = duration / 16;

        // Clearing earlier posts keeps a second start() from running two frame chains at once.
        handler.removeCallbacksAndMessages(null);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animating = true;
                notifyAnimationStart();
                doAnimationFrame(0L);
            }
        }, startDelay);
    }

    /**
     * If called during the start delay, the pending start is removed, but animating is still
     * false, so no cancel callback fires.
     */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
        if (animating) {
            animating = false;
            notifyAnimationCanceled();
        }
    }

    public boolean animating() {
        return animating;
    }

    public float getAnimatedValue() {
        return animatedValue;
    }

    private void doAnimationFrame(long frame) {
        this.currentFrame = frame;

        // A frameCount of 0 forces the fraction to 1, which avoids dividing by zero. Example:
        // frame 9 of 18 gives 0.5.
        float fraction = frameCount == 0 ? 1f : (float) frame / (float) frameCount;
        fraction = interpolator.getInterpolation(fraction);

        // Example with the linear default: start 0, end 100 and fraction 0.5 give 50. An
        // interpolator returning more than 1 yields values past the end.
        animatedValue = startValue + (endValue - startValue) * fraction;

        notifyAnimationUpdate();


        // An equality test is enough here because frames advance one at a time from 0.
        if (frame == frameCount) {
            animating = false;
            notifyAnimationEnd();
        } else {
            handler.postDelayed(mRunnable, 16);
        }
    }

    private void notifyAnimationStart() {
        if (listener != null) {
            listener.onAnimationStart(this);
        }
    }

    private void notifyAnimationEnd() {
        if (listener != null) {
            listener.onAnimationEnd(this);
        }
    }

    private void notifyAnimationCanceled() {
        if (listener != null) {
            listener.onAnimationCanceled(this);
        }
    }

    private void notifyAnimationUpdate() {
        if (updateListener != null) {
            updateListener.onAnimationUpdate(this);
        }
    }

    public interface AnimationListener {
        void onAnimationStart(GameAnimator animator);

        void onAnimationEnd(GameAnimator animator);

        void onAnimationCanceled(GameAnimator animator);
    }

    public interface AnimationUpdateListener {
        void onAnimationUpdate(GameAnimator animator);
    }

    private Interpolator defaultInterpolator() {
        return new LinearInterpolator();
    }
}
