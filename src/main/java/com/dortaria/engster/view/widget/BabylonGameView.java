/*
 * Draws an animated backdrop of figures, a rotating wheel and a bottom strip behind a vertical
 * stack of word views, and drops each new word from above the top edge onto that stack. dropWord
 * inflates a word view and waits for the next layout to measure how far it must fall. It then
 * fades the word in and starts a linear translation whose duration comes from that distance and a
 * dp-based speed. Callback hears the fall time when a drop starts and, when a drop ends, whether
 * the stack has reached the top. pauseWordDrop and removeWord share the current word view and its
 * drop animator, and window attach and detach start or cancel the animations.
 */
package com.dortaria.engster.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dortaria.engster.R;

public class BabylonGameView extends LinearLayout {

    /**
     * This is the fade length in ms, and it is also reused as the start delay of every drop and
     * fade-out.
     */
    private static final int ALPHA_ANIM_DURATION = 200;
    private static final int WHEEL_ANIM_DURATION = 40000;
    /**
     * Base fall speed in dp per second, converted to pixels in init.
     */
    private static final int DEFAULT_SPEED = 12;

    private static final int DROP_ANIM_DELAY = ALPHA_ANIM_DURATION;
    /**
     * A paused drop waits this many ms before it resumes, and the resumed drop adds
     * DROP_ANIM_DELAY, so the word stands still about 500 ms.
     */
    private static final int DROP_PAUSE = 300;

    /**
     * DEFAULT_SPEED in pixels per second; on a density-2 screen it is 24.
     */
    private int mDefaultSpeed;
    /**
     * Multiplier from the last dropWord call, applied to mDefaultSpeed in dropDuration.
     */
    private float mSpeedFactor;

    // bound by BabylonGameView$$ViewBinder
    Drawable mShadowDrawable;

    Drawable mBottomDrawable;

    Drawable mFiguresDrawable;

    Drawable mWheelDrawable;

    private BabylonWordTextView mCurrentWordView;

    private ObjectAnimator mDropAnimation;
    private ObjectAnimator mWheelAnimation;
    /**
     * These offsets are in the figures drawable's intrinsic pixels and are scaled with it in
     * drawWheel: left is the wheel's centre x, and top is its top edge below the figures' top.
     */
    private int mWheelOffsetLeft;
    private int mWheelOffsetTop;
    private float mWheelRotation;

    private boolean mDrawShadow;
    private int mCloudsPosition;


    public BabylonGameView(Context context) {
        super(context);
        init(context);
    }

    public BabylonGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BabylonGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public BabylonGameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    // simple setters and getters ---------------------------------------------

    public void setDrawShadow(boolean drawShadow) {
        mDrawShadow = drawShadow;
        invalidate();
    }

    public boolean isDrawShadow() {
        return mDrawShadow;
    }

    /**
     * mWheelAnimation calls this each frame through the "wheelRotation" property name, so renaming
     * this setter stops the wheel.
     */
    public void setWheelRotation(float wheelRotation) {
        mWheelRotation = wheelRotation;
        invalidate();
    }

    public float getWheelRotation() {
        return mWheelRotation;
    }

    public void setCloudsPosition(int cloudsPosition) {
        mCloudsPosition = cloudsPosition;
        invalidate();
    }

    public int getCloudsPosition() {
        return mCloudsPosition;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    //  ----------------------------------------------------------------------------

    public void dropWord(String word, float speedFactor) {

        mSpeedFactor = speedFactor;
        // The view is inflated with attachToRoot false so its layout params come from this layout,
        // then sized to one cell per letter.
        mCurrentWordView = (BabylonWordTextView) LayoutInflater.from(getContext()).inflate(R.layout.babylon_word_text_view, this, false);
        mCurrentWordView.setCapacity(word.length());

        // add to the top
        addView(mCurrentWordView, 0);
        // Kept invisible until the delayed fade-in starts.
        mCurrentWordView.setAlpha(0f);

        // Waits for the next layout so the new view's top and height are known before the fall is
        // computed.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the drop starts once for this word rather than on every frame.
                getViewTreeObserver().removeOnPreDrawListener(this);

                // This is the view's bottom edge measured from this layout's top, so a
                // translationY of minus this places the whole word just above the top; with top
                // 300 and height 60 the word falls 360 px.
                int distance = Math.abs(mCurrentWordView.getTop() + mCurrentWordView.getHeight());
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mCurrentWordView, "alpha", 1f).setDuration(ALPHA_ANIM_DURATION);
                alphaAnim.setStartDelay(DROP_ANIM_DELAY);
                alphaAnim.start();
                startDropAnimation(distance);
                if (mCallback != null) {
                    // The value passed is the fall time without the DROP_ANIM_DELAY start delay.
                    mCallback.onWordDropped(dropDuration(distance));
                }
                return true;
            }
        });
    }

    public void pauseWordDrop() {
        // Acts only while the drop is moving past its start delay; during a pause the animator is
        // cancelled, so repeated calls do nothing.
        if (mDropAnimation != null && mDropAnimation.isRunning()) {
            cancelDropAnimation();
            mPauseHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mCurrentWordView != null) {
                        // Resumes from where the word stopped: translationY is negative, so its
                        // absolute value is the remaining distance, and the new duration scales to
                        // it.
                        startDropAnimation((int) Math.abs(mCurrentWordView.getTranslationY()));
                    }
                }
            }, Math.max(0, DROP_PAUSE));
        }
    }

    public void removeWord(){
        cancelDropAnimation();
        // Captured before mCurrentWordView is cleared so the end listener removes this exact view.
        final View view = getCurrentWordView();
        view.animate()
                .alpha(0)
                .setStartDelay(ALPHA_ANIM_DURATION)
                .setDuration(ALPHA_ANIM_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        removeView(view);
                    }
                });
        // Cleared at once, while the fading view stays a child until its fade ends 400 ms later.
        mCurrentWordView = null;
    }

    /* getters and setters --------------------------------- */

    public BabylonWordTextView getCurrentWordView() {
        return mCurrentWordView;
    }

    public interface Callback {
        void onWordDropped(int duration);

        /**
         * Receives true when the landed word's top is at or above this layout's top edge.
         */
        void onWordFall(boolean falled);
    }

    private Callback mCallback;
    /**
     * Runs delayed drop resumes; it is created in init on the constructing thread's looper.
     */
    private Handler mPauseHandler;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the wheel after a detach has cancelled it.
        if (mWheelAnimation != null && !mWheelAnimation.isStarted()) {
            mWheelAnimation.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelDropAnimation();
        if (mWheelAnimation != null) {
            mWheelAnimation.cancel();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The backdrop layers are drawn before super.dispatchDraw so the word views appear above
        // them; the wheel sits over the figures and under the bottom strip.
        drawFigures(canvas);
        drawWheel(canvas);
        drawBottomView(canvas);
        super.dispatchDraw(canvas);
    }

    private void init(Context context) {
        // Bottom gravity with vertical orientation stacks the words from the bottom up, and each
        // new word goes in at index 0, above the rest.
        setGravity(Gravity.BOTTOM);
        setOrientation(LinearLayout.VERTICAL);
        setDrawShadow(true);

        // Fills the drawable fields through the generated binder, and every draw method reads
        // them.
        ButterKnife.bind(this);

        mDefaultSpeed = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SPEED,
                getContext().getResources().getDisplayMetrics());

        mWheelOffsetLeft = getContext().getResources().getDimensionPixelSize(R.dimen.wheel_offset_left);
        mWheelOffsetTop = getContext().getResources().getDimensionPixelSize(R.dimen.wheel_offset_top);

        mPauseHandler = new Handler();

        // Started before attachment; onAttachedToWindow starts it again only if it is not already
        // started.
        startWheelAnimation();
    }

    public void startDropAnimation(int distance) {

        // Moves the word up by the full distance so the animation to 0 ends at its laid-out slot.
        mCurrentWordView.setTranslationY(-distance);

        mDropAnimation = ObjectAnimator.ofFloat(mCurrentWordView, "translationY", 0f)
                .setDuration(dropDuration(distance));
        mDropAnimation.setInterpolator(new LinearInterpolator());
        mDropAnimation.setStartDelay(DROP_ANIM_DELAY);
        mDropAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCallback != null) {
                    // A top at or below zero means the stacked words fill the layout's height.
                    mCallback.onWordFall(mCurrentWordView.getTop() <= 0);
                }
            }
        });
        mDropAnimation.start();
    }

    private void cancelDropAnimation() {
        // Drops any queued resume from pauseWordDrop.
        mPauseHandler.removeCallbacksAndMessages(null);
        if (mDropAnimation != null) {
            // Listeners are removed first because cancel still ends the animator through
            // onAnimationEnd, which would otherwise report onWordFall.
            mDropAnimation.removeAllListeners();
            mDropAnimation.cancel();
        }
    }

    private int dropDuration(int distance) {
        // Gives the time in ms at a constant mSpeedFactor * mDefaultSpeed px/s; for example,
        // distance 360, factor 1.5 and speed 24 give 360000 / 36 = 10000 ms.
        return (int) (distance * 1000 / (mSpeedFactor * mDefaultSpeed));
    }

    private void startWheelAnimation() {
        ObjectAnimator wheelAnim = ObjectAnimator.ofFloat(this, "wheelRotation", 0f, 360f);
        wheelAnim.setRepeatMode(ValueAnimator.RESTART);
        wheelAnim.setRepeatCount(ObjectAnimator.INFINITE);
        wheelAnim.setInterpolator(new LinearInterpolator());
        wheelAnim.setDuration(WHEEL_ANIM_DURATION);
        wheelAnim.start();
        mWheelAnimation = wheelAnim;
    }

    private void drawBottomView(Canvas canvas) {
        // Drawn at full width and at the drawable's own height, pinned to the bottom edge.
        mBottomDrawable.setBounds(0, getHeight() - mBottomDrawable.getIntrinsicHeight(),
                getWidth(), getHeight());
        mBottomDrawable.draw(canvas);
    }

    private void drawFigures(Canvas canvas) {

        float aspectRatio = (float) mFiguresDrawable.getIntrinsicWidth() / (float) mFiguresDrawable.getIntrinsicHeight();

        int width = getWidth();
        // This height keeps the aspect ratio at full width: art of 400 by 200 gives ratio 2, so
        // width 800 yields 400, drawn from getHeight() - 400 to the bottom.
        int height = (int) (width / aspectRatio);
        mFiguresDrawable.setBounds(0, getHeight() - height, width, getHeight());
        mFiguresDrawable.draw(canvas);
    }

    private void drawWheel(Canvas canvas) {
        // Repeats the figures scaling so the wheel stays aligned with the figures art at any
        // width.
        float assetsAspectRatio = (float) mFiguresDrawable.getIntrinsicWidth() / (float) mFiguresDrawable.getIntrinsicHeight();
        float scale = getWidth() / (float) mFiguresDrawable.getIntrinsicWidth();

        int bitmapHeight = (int) (getWidth() / assetsAspectRatio);

        int width = (int) (mWheelDrawable.getIntrinsicWidth() * scale);
        int height = (int) (mWheelDrawable.getIntrinsicHeight() * scale);
        // The offsets are scaled too: figures of 400x200 in an 800 x 1000 view give scale 2 and
        // bitmapHeight 400, a 50 px wheel becomes 100 px, offset left 100 gives left 150, and
        // offset top 20 gives top 640.
        int left = (int) (mWheelOffsetLeft * scale) - width / 2;
        int top = (int) (mWheelOffsetTop * scale) + getHeight() - bitmapHeight;

        canvas.save();

        // Rotates about the wheel's centre, and the save and restore keep the rotation off the
        // bottom strip and the children drawn after it.
        canvas.rotate(mWheelRotation, left + width / 2, top + height / 2);
        mWheelDrawable.setBounds(left, top, left + width, top + height);
        mWheelDrawable.draw(canvas);

        canvas.restore();

    }
}
