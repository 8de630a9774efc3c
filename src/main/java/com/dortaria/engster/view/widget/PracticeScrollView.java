/*
 * ScrollView that stacks views from its own Adapter in a vertical LinearLayout and keeps the
 * newest one in view. setAdapter builds views for the items already present without animation;
 * each later Adapter.addItem notifies mObserver, which queues the new view. mAnimationRunnable
 * takes one queued view every 2 * ANIM_DURATION ms on the main looper, and pushView adds it,
 * scrolls to the bottom and animates the rows so the content slides up and the new row fades in.
 * mAnimating and mAnimatingQueue are shared between addView and the runnable.
 */
package com.dortaria.engster.view.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.Observable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import dagger.internal.ArrayQueue;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class PracticeScrollView extends ScrollView {

    private static final int ANIM_DURATION = 500;
    private static final int ANIM_DELAY = 25;
    /**
     * Only rows within this many of the end can get a staggered start delay.
     */
    private static final int SHIFT_COUNT = 5;

    private boolean mAnimating;
    private Adapter mAdapter;

    private LinearLayout mContainer;

    /**
     * Views waiting to be shown; filled by addView and drained one at a time by
     * mAnimationRunnable.
     */
    private Queue<View> mAnimatingQueue = new ArrayQueue<>();
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * addItem always appends, so the new item's view is built for the last position.
     */
    private AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onAdded() {
            addView(mAdapter.getItemsCount() - 1, true);
        }
    };

    /**
     * Reposts itself every 2 * ANIM_DURATION ms, so each view's animation ends before the next
     * starts; an empty queue ends the chain and clears mAnimating so the next add restarts it.
     */
    private Runnable mAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            View view = mAnimatingQueue.poll();
            if (view == null) {
                mAnimating = false;
                return;
            }

            mAnimating = true;
            pushView(view);
            mHandler.postDelayed(this, ANIM_DURATION * 2);
        }
    };

    public PracticeScrollView(Context context) {
        super(context);
        init(context);
    }

    public PracticeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PracticeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PracticeScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled, touches are not handled, so the user cannot scroll.
        return isEnabled() && super.onTouchEvent(ev);
    }

    public LinearLayout getContainer() {
        return mContainer;
    }

    /**
     * Switching adapters unregisters from the old one and rebuilds the container from the new
     * adapter's items.
     */
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mObserver);

        mContainer.removeAllViews();
        for (int i = 0; i < mAdapter.getItemsCount(); i++) {
            addView(i, false);
        }
    }

    /**
     * Without animation the view is added at once and a scroll to the bottom is posted so it runs
     * after layout has given the container its new height. With animation the view only joins the
     * queue; mAnimating is set before posting so further adds just queue.
     */
    private void addView(int position, boolean animated) {
        View view = mAdapter.onCreateView(LayoutInflater.from(getContext()), this, position);
        if (!animated) {
            mContainer.addView(view);
            post(new Runnable() {
                @Override
                public void run() {
                    scrollTo(0, mContainer.getBottom());
                }
            });
        } else {
            mAnimatingQueue.add(view);
            if (!mAnimating) {
                mAnimating = true;
                mHandler.post(mAnimationRunnable);
            }
        }
    }

    private void pushView(View view) {
        mContainer.addView(view);
        // Waits for the next pre-draw pass so the new child is measured and laid out before sizes
        // are read; the listener removes itself so it runs once.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);

                // How far the container bottom lies below the visible area before scrolling:
                // bottom 1500, scrollY 200 and height 1000 give 300.
                int diffY = mContainer.getBottom() - getScrollY() - getMeasuredHeight();
                scrollTo(0, mContainer.getBottom());
                List<Animator> animations = new ArrayList<>();
                for (int i = 0; i < mContainer.getChildCount(); i++) {
                    View child = mContainer.getChildAt(i);
                    boolean lastChild = i == mContainer.getChildCount() - 1;
                    int delay = 0;
                    int childCount = mContainer.getChildCount();

                    // Only the last four rows get delays (childCount - i from 1 to 4): 25 ms for
                    // the last row up to 100 ms for the fourth from the end; earlier rows start at
                    // once, and nothing is delayed when no scroll happens.
                    if (diffY > 0 && childCount - i < SHIFT_COUNT) {
                        delay = ANIM_DELAY * (childCount - i);
                    }

                    // The new row fades in from fully transparent.
                    if (lastChild) {
                        child.setAlpha(0);
                        Animator animator0 = ObjectAnimator.ofFloat(child, "alpha", 1);
                        animator0.setStartDelay(delay);
                        animations.add(animator0);
                    }

                    // After a scroll every row is shifted back down by diffY so it appears where
                    // it was, then slides to 0, making the content glide up; without one only the
                    // new row starts one own height lower and slides into place.
                    if (diffY > 0) {
                        child.setTranslationY(diffY);
                    } else if (lastChild) {
                        child.setTranslationY(child.getMeasuredHeight());
                    }
                    Animator animator1 = ObjectAnimator.ofFloat(child, "translationY", 0);
                    animator1.setStartDelay(delay);
                    animations.add(animator1);
                }
                AnimatorSet set = new AnimatorSet();
                set.playTogether(animations);
                set.setInterpolator(new FastOutSlowInInterpolator());
                set.setDuration(ANIM_DURATION);
                set.start();

                // Returning true lets the current draw go ahead.
                return true;
            }
        });
    }

    /**
     * Calls observers in reverse order of registration.
     */
    static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public void notifyAdded() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onAdded();
            }
        }
    }

    static abstract class AdapterDataObserver {
        public abstract void onAdded();
    }

    public static abstract class Adapter<T> {
        AdapterDataObservable mObservable = new AdapterDataObservable();
        List<T> mItemsList = new ArrayList<>();

        /**
         * Appends before notifying, so observers find the new item at index getItemsCount() - 1.
         */
        public final void addItem(T item) {
            mItemsList.add(item);
            notifyAdded();
        }

        protected int getItemsCount() {
            return mItemsList.size();
        }

        protected T getItemAt(int pos) {
            return mItemsList.get(pos);
        }

        private void registerDataSetObserver(AdapterDataObserver observer) {
            mObservable.registerObserver(observer);
        }

        private void unregisterDataSetObserver(AdapterDataObserver observer) {
            mObservable.unregisterObserver(observer);
        }

        protected void notifyAdded() {
            mObservable.notifyAdded();
        }

        /**
         * Builds the view for the item at position; parent is the scroll view itself, not the
         * container the view is added to.
         */
        protected abstract View onCreateView(LayoutInflater inflater, ViewGroup parent, int position);
    }
}
