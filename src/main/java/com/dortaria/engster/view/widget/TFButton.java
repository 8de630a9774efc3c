/*
 * Gives every button the app's regular font, whether it is made in code or inflated from XML.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.dortaria.engster.R;
import com.dortaria.engster.utils.Typefaces;

/**
 * Base for the app's buttons: sets the regular app font (R.string.font_regular).
 */
public class TFButton extends Button {

    public TFButton(Context context) {
        super(context);
        // Each constructor calls init after super, so the font replaces any typeface the style or
        // XML attributes set.
        init();
    }

    public TFButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TFButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(Typefaces.getTypeface(getContext(), R.string.font_regular));
    }
}
