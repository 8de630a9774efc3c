/*
 * Greys out its image on request through a colour filter; setDesaturate(false) brings full colour
 * back.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that can show its image in greyscale, as locked items do.
 */
public class BezelImageView extends ImageView {

    public BezelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDesaturate(boolean desaturate) {
        if (desaturate) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 maps every colour to a grey of the same luminance.
            matrix.setSaturation(0);
            setColorFilter(new ColorMatrixColorFilter(matrix));
        } else {
            // Removes any colour filter, not only one set here.
            clearColorFilter();
        }
    }
}
