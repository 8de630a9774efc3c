/*
 * A SlideBar that inflates its own layout and shows a caption in a bound TextView.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortaria.engster.R;

public class AlreadyKnowBar extends SlideBar {

    // Bound by AlreadyKnowBar$$ViewBinder
    TextView mAlreadyKnowText;

    public AlreadyKnowBar(Context context) {
        super(context);
    }

    public AlreadyKnowBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlreadyKnowBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AlreadyKnowBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The layout must be set before ButterKnife.bind so the text view exists when the binder looks
     * it up.
     */
    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        setLayout(R.layout.layout_already_know_bar);
        ButterKnife.bind(this);
    }

    /**
     * Relies on init having bound mAlreadyKnowText, which is null until then.
     */
    public void setText(CharSequence text) {
        mAlreadyKnowText.setText(text);
    }
}
