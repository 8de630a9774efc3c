/*
 * Answer button that is always exactly as tall as it is wide.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SquareAnswerButton extends AnswerButton {

    public SquareAnswerButton(Context context) {
        super(context);
    }

    public SquareAnswerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareAnswerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The base measurement decides the width; the height is then overwritten with it, ignoring
        // the height spec.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
