package com.dortaria.engster.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.dortaria.engster.R;

/**
 * This class contains all butchery done to Android's TextView in order to resize text to fit
 * the bounds of a view.
 */
public class AutoResizeButton extends TFButton {

    /**
     * Set when the text or size changes. onLayout consumes it and resizeText clears it.
     */
    private boolean mNeedsResize = false;
    private int mMinTextSize;
    public static final float MIN_TEXT_SIZE = 12.0f;
    private float mTextSize;

    public AutoResizeButton(Context context) {
        super(context);
        init(context, null);
    }

    public AutoResizeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoResizeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * The default minimum is 12 px times the density, for example 24 px at density 2. A dimension
     * attribute at index 0 overrides it.
     */
    private void init(Context context, AttributeSet attrs) {
        // mTextSize is the baseline size. Every resize starts again from it, not from the last
        // shrunken size.
        mTextSize = getTextSize();
        mMinTextSize = (int) (context.getResources().getDisplayMetrics().density * MIN_TEXT_SIZE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoResizeView);
        mMinTextSize = a.getDimensionPixelSize(0, mMinTextSize);
        a.recycle();
    }


    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        mNeedsResize = true;
        // The baseline size is restored at once, so new text is fitted from the full size at the
        // next layout.
        resetTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            mNeedsResize = true;
        }
    }

    @Override
    public void setTextSize(float size) {

        super.setTextSize(size);
        // Only explicit callers change the baseline. Internal resizes call super.setTextSize, so
        // they leave mTextSize alone.
        mTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {

        super.setTextSize(unit, size);
        mTextSize = getTextSize();
    }

    public void resetTextSize() {
        if (mTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed || mNeedsResize) {
            // The limits exclude compound padding, so the text is fitted to the area actually
            // available for it.
            int widthLimit = (right - left) - getCompoundPaddingLeft()
                    - getCompoundPaddingRight();
            int heightLimit = (bottom - top) - getCompoundPaddingBottom()
                    - getCompoundPaddingTop();
            // Runs before super.onLayout so the new size is applied in this same layout pass.
            resizeText(widthLimit, heightLimit);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    public void resizeText(int width, int height) {
        CharSequence text = getText();
        // Do not resize if the view does not have dimensions or there is no text
        // or if mTextSize has not been initialized
        if (text == null || text.length() == 0 || height <= 0 || width <= 0
                || mTextSize == 0) {
            return;
        }

        if (getTransformationMethod() != null) {
            // Measures the text as displayed, for example after a caps transformation, because
            // that can change the width.
            text = getTransformationMethod().getTransformation(text, this);
        }

        // Get the text view's paint object
        TextPaint textPaint = getPaint();

        // Get the required width of the longest word
        float widthTextSize = mTextSize;
        // Width is checked only against the longest space-separated word, because lines can still
        // wrap between words.
        float requiredWidth = calculateRequiredWidth(text, textPaint, widthTextSize);
        // Until we either fit within our text view or we had reached our min text size, incrementally try smaller sizes
        while (requiredWidth > width
                && widthTextSize > mMinTextSize) {
            // Shrinks 1 px at a time and never goes below the minimum. If mTextSize is already at
            // or below the minimum, the loop never runs.
            widthTextSize = Math.max(widthTextSize - 1, mMinTextSize);
            requiredWidth = calculateRequiredWidth(text, textPaint, widthTextSize);
        }

        // Get the required text height
        float heightTextSize = mTextSize;
        int requiredTextHeight = getTextHeight(text, textPaint, width, heightTextSize);
        // Until we either fit within our text view or we had reached our min text size, incrementally try smaller sizes
        while (requiredTextHeight > height
                && heightTextSize > mMinTextSize) {
            // Height steps 2 px at a time. For example, 40 with a minimum of 36 tries 38 and then
            // 36.
            heightTextSize = Math.max(heightTextSize - 2, mMinTextSize);
            requiredTextHeight = getTextHeight(text, textPaint, width, heightTextSize);
        }

        // The smaller of the two results is used so the text satisfies both the width and the
        // height limits.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(widthTextSize, heightTextSize));
        mNeedsResize = false;
    }

    private int getTextHeight(CharSequence source, TextPaint paint, int width,
                              float textSize) {
        // Update the text paint object
        TextPaint textPaintClone = new TextPaint(paint);
        textPaintClone.setTextSize(textSize);
        // Measure using a static layout
        StaticLayout layout = new StaticLayout(source, textPaintClone, width,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        return layout.getHeight();
    }

    private float calculateRequiredWidth(CharSequence source, TextPaint paint,
                                         float textSize) {
        // Update the text paint object
        TextPaint textPaintClone = new TextPaint(paint);
        textPaintClone.setTextSize(textSize);
        String longestWord = findLongestWord(source);
        return textPaintClone.measureText(longestWord, 0, longestWord.length());
    }

    private static String findLongestWord(CharSequence cs) {
        String[] words = cs.toString().split(" ");
        // A string made only of spaces splits into an empty array. In that case the whole string
        // is measured.
        if(words.length == 0) {
            return cs.toString();
        } else {
            String longestWord = words[0];
            for(String word: words) {
                if(word.length() > longestWord.length()) {
                    longestWord = word;
                }
            }
            return longestWord;
        }
    }
}
