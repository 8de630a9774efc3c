/*
 * Shows a fixed number of input slots, drawing each typed character centered in its slot and a
 * bullet drawable in each empty slot. init reads the slot count, slot width and bullet from
 * attributes and caps the text length at the slot count. It also makes the real text transparent
 * while keeping a copy of its paint in the original color for onDraw. Selection menus, long click
 * and the cursor are turned off, and each touch moves the caret to the end, so input only appends.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.dortaria.engster.R;

public class BulletEditText extends TFEditText {

    private static final int DEFAULT_BULLET_COUNT        = 4;
    private static final int DEFAULT_BULLET_SPACE_WIDTH  = 100;

    private int       mBulletsCount;
    private int       mBulletSpaceWidth;
    private Drawable  mBulletDrawable;
    private TextPaint mTextPaint;

    /**
     * Refusing to create the action mode keeps the copy and paste toolbar from appearing.
     */
    private ActionMode.Callback mEmptyCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    };

    public BulletEditText(Context context) {
        super(context);
        // With no attribute set the defaults apply: four slots, each 100 px wide, and no bullet.
        init(context, null);
    }

    public BulletEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BulletEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.BulletEditText, 0, 0);

        mBulletsCount = styledAttrs.getInteger(R.styleable.BulletEditText_bulletsCount, DEFAULT_BULLET_COUNT);
        mBulletSpaceWidth = styledAttrs.getDimensionPixelSize(R.styleable.BulletEditText_bulletSpaceWidth, DEFAULT_BULLET_SPACE_WIDTH);
        mBulletDrawable = styledAttrs.getDrawable(R.styleable.BulletEditText_bulletDrawable);

        styledAttrs.recycle();

        setLongClickable(false);
        setCursorVisible(false);
        setCustomSelectionActionModeCallback(mEmptyCallback);

        // The length filter rejects input past the slot count, so isFilled can reach equality but
        // the length never goes beyond it.
        InputFilter inputFilter = new InputFilter.LengthFilter(mBulletsCount);

        setFilters(new InputFilter[]{ inputFilter });

        // Copied before the text color is made transparent, so the drawn characters keep the
        // original color.
        mTextPaint = new TextPaint(getPaint());
        mTextPaint.setColor(getCurrentTextColor());

        // the characters are drawn by onDraw, so the default text is hidden
        super.setTextColor(Color.TRANSPARENT);
    }

    public boolean isFilled() {
        return getText().length() == mBulletsCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String text = getText().toString();

        for (int i = 0; i < mBulletsCount; i++) {

            // Slots are mBulletSpaceWidth wide and start at x 0. Example: with width 100, slot 2
            // is centered at 250.
            int centerX = (int)(mBulletSpaceWidth*(i + 0.5f));

            if (i < text.length()) {
                int left = (int) (centerX - mTextPaint.measureText(String.valueOf(text.charAt(i))) / 2);
                // ascent is negative, so this baseline centers the glyph's ascent-to-descent box
                // vertically in the view.
                int top = (int) ((getHeight() - mTextPaint.descent() - mTextPaint.ascent()) / 2);
                canvas.drawText(String.valueOf(text.charAt(i)), left, top, mTextPaint);
            }
            else if (mBulletDrawable != null) {
                // Reached for every empty slot. Without a bullet drawable, empty slots stay blank.
                int left = centerX - mBulletDrawable.getIntrinsicWidth() / 2;
                int top = (getHeight() - mBulletDrawable.getIntrinsicHeight()) / 2;
                mBulletDrawable.setBounds(left, top, left + mBulletDrawable.getIntrinsicWidth(), top + mBulletDrawable.getIntrinsicHeight());
                mBulletDrawable.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);

        // Moves the caret to the end after every touch, so typed characters always fill the next
        // slot.
        setSelection(getText().length());

        return result;
    }
}
