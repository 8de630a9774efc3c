/*
 * A coordinator behavior that makes its child depend on any ViewPager in the same
 * CoordinatorLayout and passes each change of that pager to an optional listener. The two-argument
 * constructor lets the behavior be set from layout XML.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

public class CustomBehavior extends CoordinatorLayout.Behavior<View> {

    private OnDependentViewChangedListener mCallback;

    public void setCallback(OnDependentViewChangedListener callback) {
        mCallback = callback;
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof ViewPager;

    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (mCallback != null) {
            mCallback.onDependentViewChanged(parent, child, dependency);
        }
        // The listener is told first; the return value still comes from the base behavior.
        return super.onDependentViewChanged(parent, child, dependency);
    }

    public interface OnDependentViewChangedListener {
        void onDependentViewChanged(CoordinatorLayout parent, View child, View dependency);
    }
}
