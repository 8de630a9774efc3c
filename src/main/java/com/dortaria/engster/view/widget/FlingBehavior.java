package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Behavior that allows expanding and collapsing a {@link AppBarLayout} with the fling touches done on a {@link RecyclerView}.
 */
public final class FlingBehavior extends AppBarLayout.Behavior {

    /**
     * CoordinatorLayout needs the (Context, AttributeSet) constructor when the behavior is set
     * from layout XML.
     */
    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A fling on a {@link RecyclerView} is treated as consumed when it goes forward
     * or when the list is not scrolled to its top.
     */
    @Override
    public boolean onNestedFling(
            CoordinatorLayout coordinatorLayout,
            AppBarLayout child,
            View target,
            float velocityX,
            float velocityY,
            boolean consumed) {
        // Only a RecyclerView target changes the flag; other targets pass the incoming value
        // through.
        if (target instanceof RecyclerView) {
            final RecyclerView recyclerView = (RecyclerView) target;
            // Positive velocityY is a forward fling. The app bar gets an unconsumed fling only for
            // a backward fling with the list already at its top.
            consumed =
                    velocityY > 0 || recyclerView.computeVerticalScrollOffset() > 0;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
