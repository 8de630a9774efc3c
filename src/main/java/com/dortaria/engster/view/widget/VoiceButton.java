/*
 * Image button that paints a filled circle behind its image, with a radius that follows an RMS
 * level. setRms sets the level directly and redraws, while setRmsSmooth animates the "rms"
 * property over 100 ms, which ObjectAnimator drives through the setRms and getRms pair. onDraw
 * scales the circle by the level clamped to 0..1 and then draws the button's own content over it.
 */
package com.dortaria.engster.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.dortaria.engster.R;

public class VoiceButton extends ImageButton {

    private int mRmsColor;
    private Paint mPaint;
    /**
     * Raw level as passed in; scaling happens only in correctedRms.
     */
    private float mRms;

    public VoiceButton(Context context) {
        super(context);
        init(context, null);
    }

    public VoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public VoiceButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VoiceButton);

        mRmsColor = a.getColor(R.styleable.VoiceButton_rmsColor, Color.BLACK);

        a.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setRmsColor(int rmsColor) {
        mRmsColor = rmsColor;
        invalidate();
    }

    public int getRmsColor() {
        return mRmsColor;
    }

    public void setRms(float rms) {
        mRms = rms;
        invalidate();
    }

    public float getRms() {
        return mRms;
    }

    public void setRmsSmooth(float rms) {
        // With a single target value, ObjectAnimator starts from the current getRms result and
        // calls setRms on each frame, so the property name must match those methods.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rms", rms);
        animator.setDuration(100);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The color is applied on every frame, so setRmsColor takes effect on the next draw.
        mPaint.setColor(mRmsColor);
        float radius = (Math.min(getMeasuredHeight(), getMeasuredWidth()) / 2) * correctedRms(mRms);
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, radius, mPaint);

        // Called last so the image is drawn on top of the circle.
        super.onDraw(canvas);
    }

    /**
     * Clamps the level to 0..1: negatives become 0, 5.5 gives 0.5, and anything from 11 up gives
     * 1, a circle spanning the smaller side.
     */
    private float correctedRms(float rms) {
        return Math.min(1f, Math.max(rms, 0) / 11f);
    }

}
