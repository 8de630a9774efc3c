/*
 * Image view that shows an expanded or collapsed state by rotating itself, 180 degrees when
 * expanded and 0 when collapsed, either at once or over a 200 ms animation.
 */
package com.dortaria.engster.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ExpandableIndicator extends ImageView {

    private static final int ANIM_DURATION = 200;
    private static final int COLLAPSED_ROTATION = 0;
    private static final int EXPANDED_ROTATION = 180;

    public ExpandableIndicator(Context context) {
        super(context);
    }

    public ExpandableIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpandableIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setExpandedState(boolean expanded, boolean animate) {
        float rotation = expanded ? EXPANDED_ROTATION : COLLAPSED_ROTATION;
        if (animate) {
            // Only the end value is given, so the animation starts from the view's current
            // rotation, whatever it is.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", rotation);
            animator.setDuration(ANIM_DURATION);
            animator.start();
        }else {
            // Without animation the rotation jumps straight to the target.
            setRotation(rotation);
        }
    }
}
