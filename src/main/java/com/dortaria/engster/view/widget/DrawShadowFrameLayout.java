/*
 * Frame layout that paints optional top and bottom shadow drawables over its children, both read
 * from styled attributes in the constructor. The constructor and setShadowVisible decide whether
 * draw runs at all. onSizeChanged fits each drawable into a strip mShadowSize pixels tall along
 * the top or bottom edge. draw then paints the visible strips after the children, so they lie on
 * top of them.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dortaria.engster.R;

/**
 * An FrameLayout that draws a simple drop shadow at the bottom or top edge of the layout.
 */
public class DrawShadowFrameLayout extends FrameLayout {

    /**
     * Fallback shadow height in dp, turned into pixels by screen density: at a density of 2.0 it
     * becomes 8 px.
     */
    private static final int DEFAULT_SHADOW_SIZE = 4; //dp
    private Drawable mShadowDrawableTop;
    private Drawable mShadowDrawableBot;
    /**
     * Strip height in pixels, shared by both drawables.
     */
    private int mShadowSize;
    /**
     * Width from the last size change; the bottom strip's vertical position reads getHeight()
     * directly instead.
     */
    private int mWidth;
    private boolean mShadowVisible;

    public DrawShadowFrameLayout(Context context) {
        this(context, null);
    }

    public DrawShadowFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawShadowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Values not set in XML fall back to the DrawShadowLayout style resource.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawShadowLayout, 0, R.style.DrawShadowLayout);

        mShadowDrawableTop = a.getDrawable(R.styleable.DrawShadowLayout_sl_shadowDrawableTop);
        if (mShadowDrawableTop != null) {
            // The callback lets the drawable ask this view to redraw when its state changes.
            mShadowDrawableTop.setCallback(this);
        }

        mShadowDrawableBot = a.getDrawable(R.styleable.DrawShadowLayout_sl_shadowDrawableBot);
        if (mShadowDrawableBot != null) {
            mShadowDrawableBot.setCallback(this);
        }
        mShadowSize = a.getDimensionPixelSize(R.styleable.DrawShadowLayout_sl_shadowSize, (int) (DEFAULT_SHADOW_SIZE * context.getResources().getDisplayMetrics().density));

        mShadowVisible = a.getBoolean(R.styleable.DrawShadowLayout_sl_visible, true);

        // A ViewGroup with the will-not-draw flag skips draw(), so the flag is cleared only when
        // there is a shadow to paint. It is set here and updated again by setShadowVisible.
        setWillNotDraw(!mShadowVisible || (mShadowDrawableBot == null && mShadowDrawableTop == null));
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        // Bounds are recomputed only here, so they follow size changes but not later changes to
        // the drawables or the shadow size.
        updateShadowBounds();
    }

    private void updateShadowBounds() {
        if (mShadowDrawableTop != null) {
            mShadowDrawableTop.setBounds(0, 0, mWidth, mShadowSize);
        }
        if (mShadowDrawableBot != null) {
            // The bottom strip ends at the view's height: on a 300 px view with an 8 px shadow it
            // spans 292 to 300.
            mShadowDrawableBot.setBounds(0, getHeight() - mShadowSize, mWidth, getHeight());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Background and children are drawn first so the shadows overlay them.
        super.draw(canvas);
        if (mShadowDrawableTop != null && mShadowVisible) {
            mShadowDrawableTop.draw(canvas);
        }
        if (mShadowDrawableBot != null && mShadowVisible) {
            mShadowDrawableBot.draw(canvas);
        }
    }

    public void setShadowVisible(boolean shadowVisible) {
        mShadowVisible = shadowVisible;
        setWillNotDraw(!mShadowVisible || (mShadowDrawableBot == null && mShadowDrawableTop == null));
        // Forces a redraw so the new visibility shows at once.
        invalidate();
    }

}
