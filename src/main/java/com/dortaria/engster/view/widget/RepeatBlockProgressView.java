/*
 * Text view that shows a progress number inside a ring split into equal arcs, one arc per step up
 * to the maximum. setProgress updates both the text and the ring, and setMaxProgress changes the
 * number of arcs. onDraw draws the arcs inside a rectangle that onMeasure sets, so the ring
 * follows the measured size.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.dortaria.engster.R;

public class RepeatBlockProgressView extends TFTextView{
    private int mStrokeWidth;
    private RectF mRect = new RectF();
    private int mProgress;
    private int mMaxProgress;
    private Paint mPaint;
    private int mProgressColor;
    private int mBackgroundColor;

    public RepeatBlockProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public RepeatBlockProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RepeatBlockProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by index, with defaults of progress 0, five steps, a stroke of 10
        // pixels, white progress and a black background.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.RepeatBlockProgressView);
        mProgress = arr.getInteger(2,0);
        mMaxProgress = arr.getInteger(1,5);
        mStrokeWidth = arr.getDimensionPixelSize(4,10);
        mProgressColor = arr.getColor(3, Color.WHITE);
        mBackgroundColor = arr.getColor(0, Color.BLACK);
        arr.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    public void setProgress(int progress) {
        setText(String.valueOf(progress));
        mProgress = progress;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setMaxProgress(int maxProgress) {
        if(maxProgress <= 0) {
            throw new IllegalArgumentException("Max progress must be > 0");
        }
        mMaxProgress = maxProgress;
        invalidate();
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Arcs start at the top (-90 degrees), shifted by half a stroke, and each arc is shortened
        // by the stroke width to leave a gap. With five steps and stroke 10, each arc sweeps 62
        // degrees and the next one starts 72 degrees later.
        int grad = -90 + mStrokeWidth / 2;
        for(int i = 0; i < getMaxProgress(); i++) {
            int sweep = 360/getMaxProgress() - mStrokeWidth;

            // The arc for the current step is drawn in the progress color with its alpha byte
            // reduced by the mask. Earlier arcs use the full progress color and later ones the
            // background color.
            if(i + 1 == getProgress()) {
                mPaint.setColor(mProgressColor & 0x99FFFFFF);
            } else if(i < getProgress()) {
                mPaint.setColor(mProgressColor);
            } else {
                mPaint.setColor(mBackgroundColor);
            }

            canvas.drawArc(mRect, grad, sweep, false, mPaint);
            grad+=sweep + mStrokeWidth;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Insetting by the stroke width keeps the stroke inside the view bounds.
        mRect.set(mStrokeWidth,mStrokeWidth,getMeasuredWidth()-mStrokeWidth,getMeasuredHeight()-mStrokeWidth);
    }
}
