/*
 * Image view that keeps a width-to-height ratio, read from its XML attributes or set in code.
 * onMeasure lets the parent class measure first and then derives the height from the measured
 * width.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dortaria.engster.R;

public class RatioImageView extends AppCompatImageView {

    /**
     * A value of -1 means no ratio, and measuring is left unchanged.
     */
    public float mRatio = -1;

    public RatioImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if(attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
            mRatio = arr.getFloat(0,-1);
            arr.recycle();
        }
    }

    /**
     * Layout is requested only when the ratio actually changes.
     */
    public void setRatio(float ratio) {
        if(ratio == mRatio) return;
        mRatio = ratio;

        requestLayout();
    }

    public float getRatio() {
        return mRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(mRatio == -1) {
            return;
        }

        // For width 300 and ratio 1.5, the height is 200. If the height spec caps it at 150, the
        // width becomes 225 to keep the ratio.
        int h = (int) (getMeasuredWidth()/mRatio);
        h = resolveSize(h,heightMeasureSpec);

        int w = (int) (h*mRatio);

        setMeasuredDimension(w,h);
    }
}
