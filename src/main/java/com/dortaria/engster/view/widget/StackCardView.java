/*
 * Card view whose touch handling can be switched off, so that cards behind the front card of a
 * stack ignore touches.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.cardview.widget.CardView;

public class StackCardView extends CardView {

    private boolean mPageEnabled = true;

    public StackCardView(Context context) {
        super(context);
    }

    public StackCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StackCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPageEnabled(boolean enabled) {
        mPageEnabled = enabled;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, every event is intercepted away from the content and then refused by
        // onTouchEvent, so neither the card nor its children react.
        return !mPageEnabled || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mPageEnabled && super.onTouchEvent(event);
    }
}
