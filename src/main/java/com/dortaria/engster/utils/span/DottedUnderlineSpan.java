/*
 * Draws a dashed line under each text line it covers, offset from the baseline and either starting
 * at the line's left bound or centred between its left and right bounds.
 */
package com.dortaria.engster.utils.span;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;
import android.view.Gravity;

public class  DottedUnderlineSpan implements LineBackgroundSpan {
    private Paint mPaint = new Paint();

    /**
     * Added to the baseline, so positive values draw the line lower.
     */
    private int mUnderlineOffset;
    /**
     * Only the horizontal part is read, and only CENTER_HORIZONTAL changes the position; any other
     * value draws from the left edge.
     */
    private int mGravity;



    public DottedUnderlineSpan(
            int underlineColor,
            int dashWidth,
            int underlineHeight,
            int dashGap,
            int underlineOffset,
            int horizontalGravity) {

        mPaint = new Paint();
        mPaint.setColor(underlineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(underlineHeight);
        // Dashes of dashWidth alternate with gaps of dashGap, starting with a dash at phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[] { dashWidth, dashGap }, 0));
        mUnderlineOffset = underlineOffset;
        mGravity = horizontalGravity;
    }


    @Override
    public void drawBackground(
            Canvas c,
            Paint p,
            int left,
            int right,
            int top,
            int baseline,
            int bottom,
            CharSequence text,
            int start,
            int end,
            int lnum) {

        // Get the actual width of the span
        int spanWidth = Math.round(p.measureText(text, start, end));
        int resultLeft = left;

        if ((mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            // For left 0, right 200 and a measured width of 120, the line runs from 40 to 160.
            resultLeft += ((right - left) - spanWidth) / 2;
        }
        int resultRight = resultLeft + spanWidth;

        // Draw underline
        c.drawLine(resultLeft, baseline + mUnderlineOffset, resultRight, baseline + mUnderlineOffset, mPaint);
    }
}
