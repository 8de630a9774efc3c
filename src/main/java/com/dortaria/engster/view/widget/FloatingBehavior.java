/*
 * Coordinator behavior type for a floating action button with no overrides, so it keeps the base
 * behavior's defaults.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FloatingBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {
    public FloatingBehavior(Context context, AttributeSet attrs) {
    }
}
