/*
 * Panel that slides up from below its own bottom edge to show and slides back down to hide. show
 * schedules an automatic hide on a Handler: after three seconds by default, or never with
 * INFINITE_DURATION. Calling show while the panel is already showing only restarts that delay.
 * Content comes from a layout resource given in XML, inflated into this FrameLayout.
 */
package com.dortaria.engster.view.widget;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dortaria.engster.R;

public class SlideBar extends FrameLayout {
    private static final int ANIMATION_DURATION = 200;
    public static final int VISIBLE_DURATION = 3 * 1000;
    public static final int INFINITE_DURATION = -1;
    private Handler mHandler;
    private boolean mShowing;
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public SlideBar(Context context) {
        super(context);
        init(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SlideBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SlideBar);
        // Without a layout attribute, the resource id stays -1 and nothing is inflated.
        int layout = array.getResourceId(0, -1);
        if (layout != -1) setLayout(layout);
        array.recycle();

        mHandler = new Handler();
    }

    protected void setLayout(int layout) {
        inflate(getContext(), layout, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending hide, so it does not run on a detached view.
        mHandler.removeCallbacks(mHideRunnable);
    }

    public void show() {
        show(VISIBLE_DURATION);
    }

    public void show(int visibleDuration) {
        // Any earlier hide is cancelled first, so show(5000) after show() hides the panel five
        // seconds from the second call.
        mHandler.removeCallbacks(mHideRunnable);
        if (visibleDuration != INFINITE_DURATION) {
            mHandler.postDelayed(mHideRunnable, visibleDuration);
        }

        if (mShowing) return;
        mShowing = true;

        // A view that starts INVISIBLE is made visible and moved down by its own height, so the
        // animation slides it in from below.
        if (getVisibility() == INVISIBLE) {
            setVisibility(VISIBLE);
            setTranslationY(getHeight());
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0);
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
    }

    /**
     * Only the translation changes; visibility stays VISIBLE while the panel sits off-screen
     * below.
     */
    public void hide() {
        mShowing = false;

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", getHeight());
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
    }
}
