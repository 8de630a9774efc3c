/*
 * Phone input that draws its own hint as a full-length template behind the typed text, so the
 * characters not yet entered stay visible. init hides the built-in hint by making its colour
 * transparent, keeps the original colour in mHintPaint, caps input at the hint length, and
 * attaches a PhoneNumberFormattingTextWatcher driven by the mask before prefilling the code.
 * onTextChanged rewrites the hint so its prefix always equals the text, and onDraw paints that
 * hint before the text itself. The cursor is held at the end and the copy/paste menu is
 * suppressed.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.dortaria.engster.R;

public class PhoneEditText extends TFEditText {

    /**
     * Keeps the hint colour read before the real hint is made transparent; onDraw draws the hint
     * with it.
     */
    private final Paint mHintPaint = new Paint();

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        disableCopyAndPaste();

        // Copies the text paint so the drawn hint uses the same typeface and size as the text
        // painted over it.
        mHintPaint.set(getPaint());
        mHintPaint.setColor(getCurrentHintTextColor());
        setHintTextColor(Color.TRANSPARENT);

        String hint = TextUtils.isEmpty(getHint()) ? "" : getHint().toString();

        // Only a non-empty hint caps the length; with no hint the input has no limit. setFilters
        // replaces any filters set before.
        if (hint.length() > 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(hint.length())});
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhoneEditText);
        String phoneCode = typedArray.getString(1);
        String phoneMask = typedArray.getString(2);
        String charRepresentation = typedArray.getString(0);
        typedArray.recycle();
        // All three attributes are required; a missing one makes the constructor throw
        // IllegalArgumentException, so every layout using this view must set them.
        if (TextUtils.isEmpty(phoneCode)) {
            throw new IllegalArgumentException("phoneCode is empty");
        } else if (TextUtils.isEmpty(phoneMask)) {
            throw new IllegalArgumentException("phoneMask is empty");
        } else if (TextUtils.isEmpty(charRepresentation)) {
            throw new IllegalArgumentException("charRepresentation is empty");
        } else {
            addTextChangedListener(new PhoneNumberFormattingTextWatcher(phoneMask, charRepresentation.charAt(0)));
            // The code is set after the watcher is attached, so it also goes through the mask
            // formatting.
            setText(phoneCode);
        }
    }

    /**
     * The length filter stops input at the hint length, so equal lengths mean every slot of the
     * template is filled.
     */
    public boolean isFilled() {
        return getText().length() == getHint().length();
    }

    /**
     * Any cursor move or selection ending before the text end becomes a caret at the end; the
     * setSelection call comes back here with both ends at len and then reaches super.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        final int len = getText().length();
        if (selStart >= len && selEnd >= len) {
            super.onSelectionChanged(selStart, selEnd);
        } else {
            setSelection(len);
        }
    }

    /**
     * Keeps the hint as the typed text plus the untyped tail of the template: with hint "XXXX" and
     * text "12" the hint becomes "12XX". Its length stays the same, so isFilled and the length
     * filter keep using the template length.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (getText() != null && getHint() != null) {
            CharSequence hint = getHint();
            String text2 = getText().toString();
            setHint(text2 + hint.subSequence(text2.length(), hint.length()));
        }
    }

    /**
     * The hint is drawn first so super.onDraw paints the real text over its matching prefix; it
     * starts at the compound left padding on the text baseline.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (getHint() != null) {
            canvas.drawText(getHint().toString(), getCompoundPaddingLeft(), getBaseline(), mHintPaint);
        }
        super.onDraw(canvas);
    }

    /**
     * Every callback returns false, so the selection action mode with copy, cut and paste is never
     * started.
     */
    private void disableCopyAndPaste() {
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }
}
