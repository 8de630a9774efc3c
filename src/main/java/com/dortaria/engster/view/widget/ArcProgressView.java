/*
 * Draws a circular progress ring after the text view draws its content: a full background circle,
 * a dot marking the goal, and an arc from the top clockwise covering progress over max. The arc
 * turns the goal-progress color once progress reaches a positive goal. Setters store values and
 * invalidate; onMeasure sizes the ring rectangle that onDraw uses.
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

public class ArcProgressView extends TFTextView {

    private Paint mPaint;
    private RectF mRect = new RectF();
    private int mGoalProgress;
    private int mMaxProgress;
    private int mProgress;
    private int mStrokeWidth;
    private int mProgressColor;
    private int mGoalProgressColor;
    private int mGoalColor;
    private int mBackgroundColor;

    public ArcProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ArcProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by styleable index, defaulting to progress 0 of 100, no goal, a 10
        // px stroke, white colors and a black background.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcProgressView);

        mProgress = a.getInteger(5, 0);
        mMaxProgress = a.getInteger(4, 100);
        mGoalProgress = a.getInteger(2, 0);
        mStrokeWidth = a.getDimensionPixelSize(7, 10);
        mProgressColor = a.getColor(6, Color.WHITE);
        mGoalProgressColor = a.getColor(3, Color.WHITE);
        mGoalColor = a.getColor(1, Color.WHITE);
        mBackgroundColor = a.getColor(0, Color.BLACK);
        a.recycle();


        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setGoal(int goalProgress) {
        mGoalProgress = goalProgress;
        invalidate();
    }

    public int getGoalProgress() {
        return mGoalProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A zero max gives no arc instead of dividing by zero; for example 30 of 120 gives 0.25, a
        // 90-degree sweep.
        float progressAngle = getMaxProgress() == 0?0:(float) getProgress()/(float) getMaxProgress();
        float sweepAngle = 360 * progressAngle;

        mPaint.setColor(mBackgroundColor);
        canvas.drawArc(mRect, -90, 360, false, mPaint);

        // Goal 50 of max 100 gives angle 90, so the dot sits at the bottom of the ring.
        if(mGoalProgress > 0) {
            float goalAngle = getMaxProgress() == 0 ? 0 : (float) getGoalProgress() / (float) getMaxProgress();
            float startAngle = 360 * goalAngle - 90;

            // Converts the goal angle to a point on the ellipse inscribed in mRect, which is
            // centred on the view; with the round cap the single point shows as a dot.
            double x0 = getWidth() / 2 + (double) mRect.width() / 2 * Math.cos(Math.toRadians(startAngle));
            double y0 = getHeight() / 2 + (double) mRect.height() / 2 * Math.sin(Math.toRadians(startAngle));

            mPaint.setColor(mGoalColor);
            canvas.drawPoint((int) x0, (int) y0, mPaint);
        }


        // Progress over goal
        int progressColor = mGoalProgress > 0 && mProgress >= mGoalProgress ? mGoalProgressColor : mProgressColor;

        // Solid progress
        mPaint.setColor(progressColor);
        // Zero degrees is the three-o'clock position, so starting at -90 begins the arc at twelve
        // o'clock and sweeps clockwise.
        canvas.drawArc(mRect, -90, sweepAngle, false, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Insets the ring by the stroke width on every side so the stroke, drawn centred on the
        // rectangle edge, stays inside the view.
        mRect.set(mStrokeWidth, mStrokeWidth, getMeasuredWidth() - mStrokeWidth, getMeasuredHeight() - mStrokeWidth);

    }
}
