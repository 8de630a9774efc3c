/*
 * Draws a horizontal row of page dots centered in the view, with a filled dot marking the current
 * page. The dot count comes from the attached ViewPager's adapter when both exist, otherwise from
 * the dotsCount attribute or setDotsCount. setViewPager registers a page-change listener, so each
 * newly selected page moves the marker through setCurrentPosition, which invalidates the view. Dot
 * size follows half the view height divided by the scale attribute, and onDraw lays out the row
 * from the width, the spacing and that diameter.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dortaria.engster.R;

public class ViewPagerIndicator extends View {

    private Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mSelectedDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager mViewPager;

    /**
     * Divisor applied to half the view height to get each dot's radius; assigned only from XML
     * attributes in the constructor.
     */
    private float mDotScale;
    private int mDotSpacing;
    private int mDotsCount;
    /**
     * Page index of the highlighted dot; held as a float, but only whole positions are assigned
     * here.
     */
    private float mCurrentPosition = 0;

    private static final int DEFAULT_STROKE_WIDTH_DP = 1;
    private static final int DEFAULT_STROKE_COLOR = Color.TRANSPARENT;
    private static final int DEFAULT_DOTS_COLOR = Color.TRANSPARENT;
    private static final int DEFAULT_SELECTED_DOTS_COLOR = Color.BLACK;
    private static final int DEFAULT_SPACING_DP = 10;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Defaults are converted from dp to pixels: at density 2 the spacing default is 20 px and
        // the stroke default 2 px.
        float density = getResources().getDisplayMetrics().density;
        int defaultDotSpacing = (int) (DEFAULT_SPACING_DP * density);
        int defaultStrokeWidth = (int) (DEFAULT_STROKE_WIDTH_DP * density);

        int defaultColor = DEFAULT_DOTS_COLOR;
        int defaultStrokeColor = DEFAULT_STROKE_COLOR;
        int defaultSelectedColor = DEFAULT_SELECTED_DOTS_COLOR;
        float defaultScale = 1f;
        int defaultDotCount = 0;

        int dotSpacing = defaultDotSpacing;
        int strokeWidth = defaultStrokeWidth;
        int color = defaultColor;
        int strokeColor = defaultStrokeColor;
        int selectedColor = defaultSelectedColor;
        float scale = defaultScale;
        int dotsCount = defaultDotCount;

        if(attrs != null) {
            // Attributes are read by raw index within the styleable, falling back to the
            // pageIndicatorStyle theme style: 0 scale, 1 dot color, 2 selected color, 3 dot count,
            // 4 spacing, 5 stroke color, 6 stroke width.
            final TypedArray att = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator, R.attr.pageIndicatorStyle, 0);

            dotSpacing = att.getDimensionPixelSize(4, (int) dotSpacing);
            strokeWidth = att.getDimensionPixelSize(6, (int) strokeWidth);
            strokeColor = att.getColor(5, strokeColor);
            selectedColor = att.getColor(2, selectedColor);
            color = att.getColor(1, color);
            dotsCount = att.getInteger(3, dotsCount);
            scale = att.getFloat(0, scale);
            att.recycle();

            mDotScale = scale;
        }

        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(strokeWidth);
        mStrokePaint.setColor(strokeColor);

        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(color);

        mSelectedDotPaint.setStyle(Paint.Style.FILL);
        mSelectedDotPaint.setColor(selectedColor);

        mDotSpacing = dotSpacing;
        mDotsCount = dotsCount;
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;

        // Only onPageSelected acts, so the marker jumps to the new page instead of following
        // scroll offsets.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        invalidate();
    }

    public void setDotsCount(int dotsCount) {
        // Does not invalidate; the change shows on the next redraw, for example after
        // notifyDataSetChanged.
        mDotsCount = dotsCount;
    }

    public void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;

        invalidate();
    }

    /**
     * Forces a redraw so that getDotsCount rereads the adapter count.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public ViewPager getViewPager(){
        return mViewPager;
    }

    public int getStrokeColor() {
        return mStrokePaint.getColor();
    }

    public void setStrokeColor(int strokeColor) {
        mStrokePaint.setColor(strokeColor);
        invalidate();
    }

    public int getDotsColor() {
        return mDotPaint.getColor();
    }

    public void setDotsColor(int dotsColor) {
        mDotPaint.setColor(dotsColor);
        invalidate();
    }

    public void setDotsColorSelected(int dotsColor) {
        mSelectedDotPaint.setColor(dotsColor);
        invalidate();
    }

    public int getDotsColorSelected() {
        return mSelectedDotPaint.getColor();
    }

    public float getStrokeWidth() {
        return mStrokePaint.getStrokeWidth();
    }

    public void setStrokeWidth(float strokeWidth) {
        mStrokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public float getDotSpacing() {
        return mDotSpacing;
    }

    public void setDotSpacing(int dotSpacing) {
        mDotSpacing = dotSpacing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int dotsCount = getDotsCount();

        if (dotsCount == 0){
            return;
        }

        float w = getWidth();
        float h = getHeight() / 2f;
        // With a 40 px tall view and scale 2, h is 20, the radius 10 and the diameter 20.
        float radius = h / mDotScale;
        float dotDiameter = radius * 2f;

        // Centers the row, whose width is count times (spacing + diameter) minus one trailing
        // spacing: width 300, 3 dots, spacing 20 and diameter 20 give (300 - 120 + 20) / 2 = 100,
        // so dot centers fall at 110, 150 and 190.
        float startX = (w - (dotsCount * (mDotSpacing + dotDiameter)) + mDotSpacing) / 2f;

        // Circles are shrunk by half the stroke width so the outline stays inside each dot's
        // nominal radius.
        float strokeWidth = mStrokePaint.getStrokeWidth();

        // Each dot gets a fill and then an outline at the same center; after the loop the selected
        // dot is drawn at mCurrentPosition's slot with radius h minus half the stroke, which
        // matches the other dots only when the scale is 1.
        for (int i = 0; i < dotsCount; i++) {

            //draw background circles
            canvas.drawCircle(startX + radius + i * (mDotSpacing + dotDiameter), h, radius - strokeWidth / 2f, mDotPaint);

            //draw foreground (stroke) circles
            canvas.drawCircle(startX + radius + i * (mDotSpacing + dotDiameter), h, radius - strokeWidth / 2f, mStrokePaint);
        }
        //draw selected dot
        canvas.drawCircle(startX + radius + mCurrentPosition * (mDotSpacing + dotDiameter), h, h - strokeWidth / 2f, mSelectedDotPaint);
    }

    /**
     * Prefers the adapter's page count and falls back to the stored count while no pager or no
     * adapter is attached.
     */
    private int getDotsCount() {
        if (mViewPager == null){
            return mDotsCount;
        }
        if (mViewPager.getAdapter() == null){
            return mDotsCount;
        }
        return mViewPager.getAdapter().getCount();
    }
}
