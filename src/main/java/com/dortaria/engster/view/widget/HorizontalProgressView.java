/*
 * Text view that draws a horizontal progress fill behind its text, clipped to a rounded rectangle,
 * and redraws the text in a second color over the filled part. The fill width is progress divided
 * by max progress, times the view width. onSizeChanged rebuilds the rounded outline. onDraw draws
 * the clipped fill, then the normal text, then the recolored text clipped to the filled span.
 */
package com.dortaria.engster.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import com.dortaria.engster.R;

public class HorizontalProgressView extends TFTextView {

    /**
     * Animation length in ms for setProgress(progress, true).
     */
    private static final int ANIMATE_DURATION = 200;
    /**
     * Plain floats; nothing clamps progress to the range 0 to max.
     */
    private float mProgress, mMaxProgress;
    /**
     * Outline rebuilt on each size change and used as the clip for the fill.
     */
    private Path mBackgroundPath = new Path();
    /**
     * Reused each frame for the first line's bounds, then narrowed to the filled width.
     */
    private Rect mProgressTextBounds = new Rect();
    private int mCornerRadius;
    private TextPaint mProgressTextPaint;
    private Drawable mProgressDrawable;

    public HorizontalProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressView);
        // Defaults are 0 of 100.
        setProgress(typedArray.getInteger(R.styleable.HorizontalProgressView_hpv_progress, 0));
        setMaxProgress(typedArray.getInteger(R.styleable.HorizontalProgressView_hpv_max_progress, 100));
        mProgressDrawable = typedArray.getDrawable(R.styleable.HorizontalProgressView_hpv_progress_drawable);
        // The filled-text color defaults to the current text color, so both layers look the same
        // unless it is set.
        int progressTextColor = typedArray.getColor(R.styleable.HorizontalProgressView_hpv_progress_text_color, getCurrentTextColor());
        mCornerRadius = typedArray.getDimensionPixelSize(R.styleable.HorizontalProgressView_hpv_corner_radius, 0);
        // Copied from the view's paint so typeface and size match the normal text.
        mProgressTextPaint = new TextPaint(getPaint());
        mProgressTextPaint.setColor(progressTextColor);
        typedArray.recycle();
    }

    public void setProgress(float progress, boolean animated){
        if (animated) {
            // The animator calls setProgress(float) through the "progress" property on each frame,
            // starting from the current value.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "progress", progress);
            objectAnimator.setDuration(ANIMATE_DURATION);
            objectAnimator.start();
        }else {
            setProgress(progress);
        }
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    public void setMaxProgress(float maxProgress) {
        // Zero is rejected because onDraw divides by it.
        if (maxProgress == 0) throw new IllegalArgumentException("Max progress shouldn't be 0");
        mMaxProgress = maxProgress;
        invalidate();
    }

    public float getMaxProgress() {
        return mMaxProgress;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is capped at half the height: a 40 px tall view with a 30 px radius uses 20,
        // which gives round ends.
        updateBackgroundPath(new RectF(0f, 0, w, h), Math.min(mCornerRadius, h / 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Progress 30 of 100 on a 200 px view fills 60 px.
        final int progressWidth = (int) ((getProgress() / getMaxProgress()) * (float) getMeasuredWidth());

        // draw background
        int save = canvas.save();
        // Clipping to the outline rounds the fill's corners.
        canvas.clipPath(mBackgroundPath);
        // Without hpv_progress_drawable no fill is drawn.
        if (mProgressDrawable != null) {
            mProgressDrawable.setBounds(0, 0, progressWidth, getMeasuredHeight());
            mProgressDrawable.draw(canvas);
        }
        // Restoring removes the clip so the normal text is not cut by the outline.
        canvas.restoreToCount(save);

        // draw text
        super.onDraw(canvas);

        // Bounds of the first line only, so only that line is recolored.
        getLayout().getLineBounds(0, mProgressTextBounds);

        canvas.save();

        float textWidth = getPaint().measureText(getText(), 0, getText().length());
        float textLeft = getCompoundPaddingLeft();
        // Mirrors centered gravity so the overlay lands on the normal text: a 150 px line with 90
        // px of text gives an offset of 30.
        if ((getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            textLeft += (mProgressTextBounds.width() - textWidth) / 2f;
        }

        // The clip ends at the fill edge but never left of the line start, so zero progress gives
        // an empty clip.
        mProgressTextBounds.right = Math.max(progressWidth, mProgressTextBounds.left);
        canvas.clipRect(mProgressTextBounds);
        // Drawn at the same baseline as the normal text, so only the covered part changes color.
        canvas.drawText(getText().toString(), textLeft, getBaseline(), mProgressTextPaint);
        canvas.restore();
    }

    private void updateBackgroundPath(RectF rectF, float cornerRadius) {
        // Straight edges joined by quadratic corners that start and end cornerRadius in from each
        // corner.
        mBackgroundPath.reset();
        mBackgroundPath.moveTo(rectF.left + cornerRadius, rectF.top);
        mBackgroundPath.lineTo(rectF.right - cornerRadius, rectF.top);
        mBackgroundPath.quadTo(rectF.right, rectF.top, rectF.right, rectF.top + cornerRadius);
        mBackgroundPath.lineTo(rectF.right, rectF.bottom - cornerRadius);
        mBackgroundPath.quadTo(rectF.right, rectF.bottom, rectF.right - cornerRadius, rectF.bottom);
        mBackgroundPath.lineTo(rectF.left + cornerRadius, rectF.bottom);
        mBackgroundPath.quadTo(rectF.left, rectF.bottom, rectF.left, rectF.bottom - cornerRadius);
        mBackgroundPath.lineTo(rectF.left, rectF.top + cornerRadius);
        mBackgroundPath.quadTo(rectF.left, rectF.top, rectF.left + cornerRadius, rectF.top);
        mBackgroundPath.close();
    }
}
