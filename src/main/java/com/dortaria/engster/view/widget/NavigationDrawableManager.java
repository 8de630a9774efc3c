/*
 * Loads drawables through AppCompatDrawableManager and tints each one that loads with the theme's
 * colorControlNormal color state list, when the theme defines it. getDrawable loads the drawable
 * and hands it to tintDrawable. tintDrawable mutates the drawable where allowed, wraps it and
 * applies the tint list from getTintList.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.DrawableUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dortaria.engster.R;

public class NavigationDrawableManager {

    AppCompatDrawableManager mAppCompatDrawableManager;

    public NavigationDrawableManager() {
        mAppCompatDrawableManager = AppCompatDrawableManager.get();
    }

    public Drawable getDrawable(@NonNull Context context, int resId) {
        Drawable drawable = mAppCompatDrawableManager.getDrawable(context, resId);
        // A null result from the manager is returned unchanged, without tinting.
        if (drawable != null) {
            drawable = tintDrawable(context, resId, drawable);
        }
        return drawable;
    }

    private Drawable tintDrawable(Context context, int resId, Drawable drawable) {
        final ColorStateList tintList = getTintList(context, resId);
        // No tint is applied when the theme attribute yields no color state list.
        if (tintList != null) {
            if (DrawableUtils.canSafelyMutateDrawable(drawable)) {
                // mutate gives this drawable its own state, so tinting does not alter other
                // drawables loaded from the same resource; the step is skipped when DrawableUtils
                // reports that mutating is unsafe.
                drawable = drawable.mutate();
            }

            // The wrapped drawable accepts setTintList across platform levels, and the wrapper is
            // what gets returned.
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTintList(drawable, tintList);
        }
        return drawable;
    }

    /**
     * resId is ignored, so every resource gets the same tint.
     */
    public final ColorStateList getTintList(android.content.Context context, int resId) {
        return getThemeAttrColorStateList(context, R.attr.colorControlNormal);
    }

    public static ColorStateList getThemeAttrColorStateList(@NonNull Context context,
                                                            int attr) {
        // Reads the single attribute from the context's theme, and the array is recycled in
        // finally after the value has been read.
        final TypedArray ta = context.obtainStyledAttributes(null, new int[]{attr});
        try {
            return ta.getColorStateList(0);
        } finally {
            ta.recycle();
        }
    }

}
