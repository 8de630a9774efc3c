package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A count followed by its label, e.g. "5 слов выучено".
 */
public class StatusProgressPremiumView extends TFTextView {

    public StatusProgressPremiumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAmount(int count, String label) {
        setText(count + " " + label);
    }
}
