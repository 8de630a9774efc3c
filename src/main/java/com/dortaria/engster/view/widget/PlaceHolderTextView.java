/*
 * TextView that turns each "<->" token in a String into a blank made of figure spaces and draws an
 * underline, plus optional centred placeholder text, under the first such blank. setText records
 * the original text and the token's index, setPlaceholderMaxText sets the blank's width and
 * reapplies the text, and onDraw uses the layout to find the blank's line and x range. Text that
 * is not a String, or has no token, gets no underline.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

public class PlaceHolderTextView extends TFTextView {

    /**
     * Marks where the blank goes; the first occurrence gives mPlaceHolderIdx.
     */
    private static final String PLACE = "<->";
    /**
     * U+2007 figure space, one per character of the blank.
     */
    private static final String UNDERLINE = "\u2007";
    private static final int UNDERLINE_HEIGHT = 1;
    private static final int UNDERLINE_OFFSET = 4;

    private Paint mUnderlinePaint;
    private TextPaint mPlaceholderPaint;
    private Rect mPlaceholderBounds = new Rect();
    /**
     * Offset of the first token in mOriginalText, -1 when there is none; everything before the
     * first token is kept as is, so it is also where the blank starts in the shown text.
     */
    private int mPlaceHolderIdx = -1;
    /**
     * One figure space by default; setPlaceholderMaxText widens it to one per character of its
     * sample text.
     */
    private String mUnderline = UNDERLINE;
    private String mPlaceholderText;
    private String mOriginalText;

    private int mUnderlineOffset;

    public PlaceHolderTextView(Context context) {
        super(context);
        init(context);
    }

    public PlaceHolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlaceHolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Underline offset and thickness are given in dp and converted to pixels here.
        mUnderlineOffset = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, UNDERLINE_OFFSET, dm);
        int underlineHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, UNDERLINE_HEIGHT, dm);

        mPlaceholderPaint = new TextPaint(getPaint());
        mUnderlinePaint = new Paint();
        mUnderlinePaint.setStyle(Paint.Style.STROKE);
        mUnderlinePaint.setStrokeWidth(underlineHeight);
        // The underline follows the placeholder text colour; setPlaceholderTextColor keeps the two
        // in step.
        mUnderlinePaint.setColor(mPlaceholderPaint.getColor());
        // The -1 initializer runs after the superclass constructor and overwrites any index set by
        // a setText call made during it, while mOriginalText has no initializer and keeps its
        // value, so the index is recomputed here.
        mPlaceHolderIdx = mOriginalText == null ? -1 : mOriginalText.indexOf(PLACE);
    }

    public void setPlaceholderFont(Typeface typeface) {
        mPlaceholderPaint.setTypeface(typeface);
        invalidate();
    }

    /**
     * For maxText "0000" the blank becomes four figure spaces; setText(mOriginalText) then
     * rebuilds the shown text with the new width.
     */
    public void setPlaceholderMaxText(String maxText) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < maxText.length(); i++) {
            stringBuilder.append(UNDERLINE);
        }
        mUnderline = stringBuilder.toString();
        setText(mOriginalText);
    }

    public void setPlaceholderText(String text) {
        mPlaceholderText = text;
        invalidate();
    }

    public void setPlaceholderTextColor(int color) {
        mPlaceholderPaint.setColor(color);
        mUnderlinePaint.setColor(mPlaceholderPaint.getColor());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // A setText call made while the superclass constructor runs comes before this class's
        // field initializers, so mUnderline is still null then and the single UNDERLINE is used.
        if (text != null && text instanceof String) {
            mOriginalText = (String) text;
            mPlaceHolderIdx = mOriginalText.indexOf(PLACE);
            // replaceAll swaps every token, but only the first one's index is kept for drawing.
            super.setText(mOriginalText.replaceAll(PLACE,
                    mUnderline != null ? mUnderline : UNDERLINE), type);
        } else {
            mPlaceHolderIdx = -1;
            super.setText(text, type);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no token only the normal text is drawn.
        if (mPlaceHolderIdx == -1) {
            return;
        }

        final int placeholderLine = getPlaceholderLine();
        // Layout baselines are relative to the text area, so the top padding is added to get view
        // coordinates.
        final int baseline = getLayout().getLineBaseline(placeholderLine) + getTotalPaddingTop();
        getPlaceHolderBounds(mPlaceholderBounds);

        // The underline sits mUnderlineOffset pixels below the baseline and spans the blank's
        // measured width.
        canvas.drawLine(mPlaceholderBounds.left, baseline + mUnderlineOffset,
                mPlaceholderBounds.right, baseline + mUnderlineOffset,
                mUnderlinePaint);

        if (TextUtils.isEmpty(mPlaceholderText)) {
            return;
        }

        final float width = mPlaceholderPaint.measureText(mPlaceholderText);
        // Centres the text in the blank: left 100, width 80 and text width 30 give x = 100 + 25 =
        // 125.
        final int placeholderX = (int) (mPlaceholderBounds.left +
                (mPlaceholderBounds.width() - width) / 2);

        canvas.drawText(mPlaceholderText,
                0,
                mPlaceholderText.length(),
                placeholderX,
                baseline,
                mPlaceholderPaint);
    }

    private int getPlaceholderLine() {
        return getLayout().getLineForOffset(mPlaceHolderIdx);
    }

    /**
     * Fills rect with the placeholder line's bounds, then narrows left and right to the x
     * positions of the blank's first character and the offset just past its last, shifted by the
     * left padding.
     */
    private void getPlaceHolderBounds(Rect rect) {
        final int placeHolderStart = mPlaceHolderIdx;
        final int placeHolderEnd = placeHolderStart + mUnderline.length();
        final int placeHolderLine = getPlaceholderLine();
        getLayout().getLineBounds(placeHolderLine, rect);

        rect.left = (int) getLayout().getPrimaryHorizontal(placeHolderStart) + getPaddingLeft();
        rect.right = (int) getLayout().getPrimaryHorizontal(placeHolderEnd) + getPaddingLeft();
    }
}
