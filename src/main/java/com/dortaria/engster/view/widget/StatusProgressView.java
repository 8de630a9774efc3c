/*
 * Builds its two children in code, so no layout file is needed: a text in the app font and a
 * horizontal bar, stacked in that order.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * An amount text above a horizontal progress bar (maximum 100).
 */
public class StatusProgressView extends LinearLayout {

    private TextView mAmountView;
    private ProgressBar mProgressBar;

    public StatusProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(mAmountView = new TFTextView(context));
        addView(mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal));
    }

    public void setAmount(String amount) {
        mAmountView.setText(amount);
    }

    public void setProgress(int progress) {
        // ProgressBar keeps the value within 0 and its maximum, so 150 shows as a full bar.
        mProgressBar.setProgress(progress);
    }
}
