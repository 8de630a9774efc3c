/*
 * Text view that shows a word as fixed-width character cells, one per slot up to a capacity, each
 * character centered in its cell and a decorator painting around it. Cell width and margin come
 * from attributes or from defaults measured in init. onMeasure then widens the margin so the cells
 * span the measured width, and onDraw walks the slots, drawing the decorator behind, the character
 * if present, and the decorator over it. The default UnderlineDecorator draws a bar under each
 * cell, in the text color once that cell holds a character.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.dortaria.engster.R;

public class WordTextView extends TFTextView {

    private CharDecorator mDecorator;
    /**
     * Number of cells drawn and, after setCapacity, the maximum text length.
     */
    private int mCapacity = DEFAULT_CAPACITY;
    private int mCharacterMargin;
    private int mCharacterWidth;

    private static final int CHARACTER_MARGIN = 7;
    private static final float UNDERLINE_HEIGHT = 2.3f;
    private static final int DEFAULT_CAPACITY = 8;

    public WordTextView(Context context) {
        super(context, null);
        init(context, null);
    }

    public WordTextView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.wordTextViewStyle);
        init(context, attrs);
    }

    public WordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        setFocusable(false);
        setFocusableInTouchMode(false);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Underline height is truncated to whole pixels: 2.3 dp at density 2 is 4.6 px, kept as 4.
        float underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                UNDERLINE_HEIGHT, displayMetrics);
        mCharacterMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                CHARACTER_MARGIN, displayMetrics);
        // Default cell width is the measured width of "m" in the current paint, before attributes
        // may override it.
        mCharacterWidth = (int) getPaint().measureText("m");

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WordTextView, R.attr.wordTextViewStyle, 0);
        mCharacterMargin = a.getDimensionPixelSize(R.styleable.WordTextView_characterMargin, mCharacterMargin);
        mCharacterWidth = a.getDimensionPixelSize(R.styleable.WordTextView_characterWidth, mCharacterWidth);
        // Underline color falls back to the current text color.
        int underlineColor = a.getColor(R.styleable.WordTextView_underlineColor, getCurrentTextColor());
        a.recycle();

        setDecorator(new UnderlineDecorator(this, (int) underlineHeight, underlineColor));
    }

    public void setDecorator(CharDecorator decorator) {
        this.mDecorator = decorator;
    }

    public CharDecorator getDecorator() {
        return mDecorator;
    }

    public int getCharacterMargin() {
        return mCharacterMargin;
    }

    public int getCharacterWidth() {
        return mCharacterWidth;
    }

    public void setCharacterWidth(int characterWidth) {
        mCharacterWidth = characterWidth;
        requestLayout();
    }

    public void setCharacterMargin(int characterMargin) {
        mCharacterMargin = characterMargin;
        requestLayout();
    }

    public void setCapacity(int capacity) {
        this.mCapacity = capacity;
        // Replaces any existing input filters with a length limit, so input longer than capacity
        // is truncated.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(capacity)});

        requestLayout();
        invalidate();
    }

    public int getCapacity() {
        return mCapacity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width needed for all cells at the configured margin: capacity 8, cell width 20 and
        // margin 14 give 160 + 98 = 258 px.
        int desiredLength = mCharacterWidth * mCapacity + (mCapacity - 1) * mCharacterMargin;

        int width = resolveSize(desiredLength, widthMeasureSpec);
        int height = getMeasuredHeight();

        if (mCapacity > 1) {
            // Recomputes the margin from the resolved width so the cells fill it edge to edge:
            // width 300 with those numbers gives (300 - 160) / 7 = 20. This overwrites any margin
            // from attributes or setCharacterMargin.
            mCharacterMargin = (width - mCharacterWidth * mCapacity) / (mCapacity - 1);
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());

        String string = getText().toString();

        // Loops over capacity rather than text length, so empty slots are still decorated and
        // characters past capacity are not drawn.
        for (int i = 0; i < mCapacity ; i++) {
            if(mDecorator != null) mDecorator.onDrawBehind(i, canvas, textPaint);

            if (i < string.length()) {
                int xPos = xPos(i, string.charAt(i), textPaint);
                int yPos = yPos(textPaint);

                canvas.drawText(String.valueOf(string.charAt(i)), xPos, yPos, textPaint);
            }

            if(mDecorator != null) mDecorator.onDrawOver(i, canvas, textPaint);
        }

    }

    protected int xPos(int i, char current, Paint paint) {

        float charWidth = paint.measureText(String.valueOf(current));

        // Cell start plus half the leftover space: with cell width 20 and margin 20, a 12 px glyph
        // in slot 2 lands at 80 + 4 = 84.
        return (i) * (mCharacterWidth + mCharacterMargin) + (int) ((mCharacterWidth - charWidth) / 2);
    }

    protected int yPos(Paint paint) {
        // Baseline that centers the glyph vertically; ascent is negative, so the midpoint between
        // ascent and descent lands at half the height.
        return (int) ((getHeight() - paint.descent() - paint.ascent()) / 2);
    }

    /**
     * Draws only in onDrawOver, reading cell width and margin from the view on every call, so a
     * margin recomputed in onMeasure applies at once.
     */
    public static class UnderlineDecorator implements CharDecorator {

        private WordTextView mWordTextView;
        private int mUnderlineHeight;
        private int mUnderlineColor;
        private int mUnderlineColorFilled;

        private Paint mUnderLinePaint;

        public UnderlineDecorator(WordTextView wordTextView,
                                  int underlineHeight, int underlineColor) {
            mWordTextView = wordTextView;
            mUnderlineHeight = underlineHeight;
            mUnderlineColor = underlineColor;

            mUnderLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mUnderLinePaint.setStyle(Paint.Style.FILL);
            mUnderLinePaint.setColor(mUnderlineColor);
        }

        @Override
        public void onDrawBehind(int charIndex, Canvas canvas, Paint textPaint) {

        }

        @Override
        public void onDrawOver(int charIndex, Canvas canvas, Paint textPaint) {

            // Same cell origin as xPos but without glyph centering, so the bar spans the whole
            // cell width.
            int x = charIndex * (mWordTextView.getCharacterWidth() + mWordTextView.getCharacterMargin());
            int height = mWordTextView.getHeight();
            // The bar sits flush against the view's bottom edge.
            int y = height - mUnderlineHeight;

            if(charIndex < mWordTextView.getText().length()) {
                //если по индексу символ уже задан
                mUnderLinePaint.setColor(textPaint.getColor());
            } else {
                // Empty cells use the configured underline color.
                mUnderLinePaint.setColor(mUnderlineColor);
            }

            canvas.drawRect(x, y,
                    x + mWordTextView.getCharacterWidth(),
                    y + mUnderlineHeight,
                    mUnderLinePaint);
        }

    }
}
