/*
 * A CoordinatorLayout whose nested scrolling can be switched off: while mScrollingEnabled is
 * false, onStartNestedScroll refuses every nested scroll before the base class sees it.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CoordinatorLayoutExt extends CoordinatorLayout {

    /**
     * Defaults to false, so scrolling stays off until setScrollingEnabled(true) is called.
     */
    private boolean mScrollingEnabled;

    public CoordinatorLayoutExt(Context context) {
        super(context);
    }

    public CoordinatorLayoutExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayoutExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        mScrollingEnabled = scrollingEnabled;
    }

    public boolean isScrollingEnabled() {
        return mScrollingEnabled;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return mScrollingEnabled && super.onStartNestedScroll(child, target, nestedScrollAxes);
    }
}
