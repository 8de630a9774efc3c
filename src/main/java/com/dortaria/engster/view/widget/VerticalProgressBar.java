/*
 * Draws one drawable as a bar that fills the view from the bottom up, in proportion to progress
 * over maximum. Progress, maximum and drawable come from XML attributes in init, with the maximum
 * defaulting to 100 and progress to 0. The setters store the new value and invalidate, so onDraw
 * recomputes the bar height on the next frame.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dortaria.engster.R;

public class VerticalProgressBar extends View {

    /**
     * Stretched across the filled region; when the attribute is absent it stays null and nothing
     * is drawn.
     */
    private Drawable mProgressDrawable;

    private int mProgress;
    private int mMaxProgress;

    public VerticalProgressBar(Context context) {
        super(context);
        init(context, null);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Every constructor funnels into here; with a null attrs set the defaults below apply.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalProgressBar);

        mProgress = a.getInteger(R.styleable.VerticalProgressBar_progress, 0);
        mMaxProgress = a.getInteger(R.styleable.VerticalProgressBar_maxProgress, 100);
        mProgressDrawable = a.getDrawable(R.styleable.VerticalProgressBar_progressDrawable);

        // Returns the TypedArray to the system pool once all values have been read.
        a.recycle();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setMaxProgress(int maxProgress) {
        // Zero is rejected because onDraw divides progress by this value.
        if(maxProgress == 0)
            throw new IllegalArgumentException("Max progress shouldn't be 0");

        mMaxProgress = maxProgress;
        invalidate();
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Float division keeps fractions: progress 30 of 100 on a 200 px tall view gives a 60 px
        // bar.
        int progressHeight = (int) ((float)getProgress() / getMaxProgress() * getMeasuredHeight());

        if (mProgressDrawable == null)
            return;

        // Anchors the bar to the bottom edge so it grows upward: with height 200 and
        // progressHeight 60 the bounds run from y 140 to 200 across the full width.
        mProgressDrawable.setBounds(
                0, getMeasuredHeight() - progressHeight,
                getMeasuredWidth(), getMeasuredHeight());

        mProgressDrawable.draw(canvas);
    }

}
