package com.dortaria.engster.view.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Text view whose compound drawables can be tinted with one color.
 */
public class TintDrawableTextView extends TFTextView {

    public TintDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A color of 0 removes the tint.
     */
    public void setCompoundDrawableTint(int color) {
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable == null) continue;
            // Mutated so other views using the same drawable keep their own look.
            if (color == 0) {
                drawable.mutate().clearColorFilter();
            } else {
                drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
