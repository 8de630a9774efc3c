/*
 * Frame layout that feeds its own touch events to a gesture detector and reports vertical flings
 * to an optional listener as DIRECTION_TOP or DIRECTION_BOT. onDown claims the gesture only while
 * the view is enabled and visible, and the detector needs that claim to keep receiving events up
 * to the fling. onFling then checks drift, distance and speed before calling the listener.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

/**
 * Что бы не делать всё на OnTouchListener,
 * можно пользоваться обработкой свайпа
 */
public class GestureDetectorLayout extends FrameLayout implements GestureDetector.OnGestureListener {

    /**
     * Thresholds are raw pixels, not dp: a fling needs over 120 px of vertical travel, over 200
     * px/s vertical speed, and at most 250 px of horizontal drift.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;

    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOT = 1;

    GestureDetectorCompat mGestureDetector;
    OnFlingLister mOnFlingLister;

    public GestureDetectorLayout(Context context) {
        super(context);
        init();
    }

    public GestureDetectorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GestureDetectorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GestureDetectorLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Обнаружение жестов
        mGestureDetector = new GestureDetectorCompat(getContext(), this);
    }

    public void setOnFlingLister(OnFlingLister onFlingLister) {
        mOnFlingLister = onFlingLister;
    }

    public OnFlingLister getOnFlingLister() {
        return mOnFlingLister;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The result decides whether the layout keeps the gesture; a false from onDown drops the
        // rest of it.
        return mGestureDetector.onTouchEvent(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return isEnabled() && getVisibility() == VISIBLE;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // Too much sideways drift rejects the fling, for example a 300 px horizontal move,
        // whatever the vertical travel.
        if (Math.abs(e1.getX() - e2.getX()) > SWIPE_MAX_OFF_PATH) {
            return false;
        }
        // An upward swipe makes e1 minus e2 positive: from y 500 to y 300 gives 200 px, above 120,
        // so DIRECTION_TOP is sent if the speed also passes.
        if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
            if (mOnFlingLister != null) {
                mOnFlingLister.onFling(DIRECTION_TOP);
            }
        } else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
            if (mOnFlingLister != null) {
                mOnFlingLister.onFling(DIRECTION_BOT);
            }
        }
        // Any fling within the drift limit is reported as handled, even one too short or slow to
        // reach the listener.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }


    /**
     * Receives DIRECTION_TOP or DIRECTION_BOT.
     */
    public interface OnFlingLister{
        void onFling(int direction);
    }
}
