/*
 * A MetricAffectingSpan that sets one typeface in both updateDrawState and updateMeasureState, so
 * the text is measured with the same font it is drawn in and the line widths fit.
 */
package com.dortaria.engster.utils.span;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws and measures the spanned text with the given typeface.
 */
public class FontSpan extends MetricAffectingSpan {

    private final Typeface mTypeface;

    public FontSpan(Typeface typeface) {
        mTypeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(mTypeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(mTypeface);
    }
}
