/*
 * Linear layout that takes every touch away from its children while disabled; when enabled it
 * intercepts only as the base layout does.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A {@link LinearLayout} that intercepts all touch events while it is disabled.
 */
public class InterceptLinearLayout extends LinearLayout {
    public InterceptLinearLayout(Context context) {
        super(context);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once this returns true, the events go to this layout's own onTouchEvent and a child
        // holding the touch gets ACTION_CANCEL, so children cannot be pressed or scrolled while
        // the layout is disabled.
        return !isEnabled() || super.onInterceptTouchEvent(ev);
    }
}
