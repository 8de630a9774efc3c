/*
 * Gives every text view the app's regular font, whether it is made in code or inflated from XML;
 * several widgets extend it.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dortaria.engster.R;
import com.dortaria.engster.utils.Typefaces;

/**
 * Base for the app's text views: sets the regular app font (R.string.font_regular).
 */
public class TFTextView extends TextView {

    public TFTextView(Context context) {
        super(context);
        // Each constructor calls init after super, so the font replaces any typeface the style or
        // XML attributes set.
        init();
    }

    public TFTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TFTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(Typefaces.getTypeface(getContext(), R.string.font_regular));
    }
}
