/*
 * An ImageView that draws its drawable scaled to cover the view and centered, then cuts it to the
 * shape of a mask drawable given by a required styleable attribute. onSizeChanged allocates three
 * view-sized bitmaps: one for the scaled image, one for the mask, and one that combines them.
 * configureBounds rebuilds the scale-and-center matrix whenever the image, layout or size changes.
 * onDraw paints the background, renders the image into its bitmap and copies it into the combined
 * bitmap. It then draws the mask over it with DST_IN, so only image pixels under opaque mask
 * pixels remain, and puts the result on the screen canvas.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dortaria.engster.R;

public class MaskImageView extends ImageView {

    /**
     * Full view bounds, used for the background and for the bitmap sizes.
     */
    private Rect mRect = new Rect();
    /**
     * Bounds inside the padding, where the mask is drawn.
     */
    private Rect mImageRect = new Rect();
    private RectF mMaskRect = new RectF();
    private Drawable mMaskDrawable;
    /**
     * DST_IN keeps the already drawn image pixels, scaled by the alpha of the mask drawn over
     * them.
     */
    private PorterDuff.Mode mMode = PorterDuff.Mode.DST_IN;
    private Paint mPaintDst;
    private Paint mPaintSrc;

    /**
     * Dst holds the scaled image, Src holds the mask, and mBitmap holds the combined result; all
     * three are created in onSizeChanged and stay null until the view first has a non-zero size.
     */
    private Canvas mCanvasDst;
    private Bitmap mBitmapDst;
    private Canvas mCanvasSrc;
    private Bitmap mBitmapSrc;
    private Canvas mCanvas;
    private Bitmap mBitmap;

    /**
     * Identity base matrix; configureBounds copies it rather than editing it.
     */
    private Matrix mMatrix;
    private Matrix mDrawMatrix;

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mMatrix = new Matrix();
        mPaintDst = new Paint();
        mPaintSrc = new Paint();
        mPaintSrc.setXfermode(new PorterDuffXfermode(mMode));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaskImageView, 0, 0);
        try {
            // Reads index 0 of the MaskImageView styleable; without a mask resource the view
            // cannot be constructed.
            int maskId = array.getResourceId(0, 0);
            if (maskId == 0) {
                throw new IllegalArgumentException("mask param required");
            }

            mMaskDrawable = getResources().getDrawable(maskId);

        } finally {
            // Runs in the finally block, so the array is recycled even when the missing-mask
            // exception is thrown.
            array.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getBackground() != null) {
            getBackground().setBounds(mRect);
            getBackground().draw(canvas);
        }

        if (mBitmapDst != null) {
            // Clearing both bitmaps each frame stops earlier frames from showing through.
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            mCanvasDst.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if(mDrawMatrix != null) {
                // The save and restore around concat keep the scale from building up across frames
                // on this reused canvas.
                int saveCount = mCanvasDst.getSaveCount();
                mCanvasDst.save();
                mCanvasDst.concat(mDrawMatrix);
                if(getDrawable() != null) {
                    getDrawable().draw(mCanvasDst);
                }
                mCanvasDst.restoreToCount(saveCount);
            }
            // mPaintDst has no transfer mode, so the image is copied as it is into the combined
            // bitmap.
            mCanvas.drawBitmap(mBitmapDst, 0, 0, mPaintDst);
        }

        if (mBitmapSrc != null) {
            mCanvasSrc.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // The mask is stretched to the padded area, so under DST_IN the padding area and
            // transparent mask areas end up transparent.
            mMaskDrawable.setBounds(mImageRect);
            mMaskDrawable.draw(mCanvasSrc);
            mCanvas.drawBitmap(mBitmapSrc, 0, 0, mPaintSrc);
        }

        // The combined result is drawn on top of the background at the view's top left corner.
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Recomputes the matrix for the new drawable's intrinsic size; setImageDrawable below does
        // the same.
        configureBounds();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        configureBounds();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        configureBounds();
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);

        // Example: a 200x100 view with padding 10 on every side gives mImageRect (10, 10, 190,
        // 90).
        mRect.set(0, 0, getWidth(), getHeight());
        mImageRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        mMaskRect.set(mImageRect);

        // Bitmap.createBitmap rejects a zero width or height, so the previous bitmaps are kept.
        if (mRect.width() == 0 || mRect.height() == 0) {
            return;
        }

        if (null != mBitmapSrc) {
            // Each old bitmap is recycled before being replaced, freeing its pixel memory at once.
            mBitmapSrc.recycle();
        }

        mBitmapSrc = Bitmap.createBitmap(mRect.width(), mRect.height(), Bitmap.Config.ARGB_8888);
        mCanvasSrc = new Canvas(mBitmapSrc);

        if (null != mBitmapDst) {
            mBitmapDst.recycle();
        }

        mBitmapDst = Bitmap.createBitmap(mRect.width(), mRect.height(), Bitmap.Config.ARGB_8888);
        mCanvasDst = new Canvas(mBitmapDst);

        if (null != mBitmap) {
            mBitmap.recycle();
        }

        mBitmap = Bitmap.createBitmap(mRect.width(), mRect.height(), Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);

        configureBounds();
    }

    /**
     * Worked example: for a 100x50 drawable in a 200x200 view, 100*200 = 20000 exceeds 200*50 =
     * 10000, so scale is 200/50 = 4. The drawn width becomes 400, dx = (200 - 400) * 0.5 = -100
     * and dy = 0, so the image fills the height and overflows 100 px on each side.
     */
    public void configureBounds() {
        if(getDrawable() == null) return;

        mDrawMatrix = new Matrix(mMatrix);

        float scale;
        float dx = 0, dy = 0;

        int dWidth = getDrawable().getIntrinsicWidth();
        int dHeight= getDrawable().getIntrinsicHeight();

        // Uses the measured size without subtracting padding, so the image is fitted to the whole
        // view.
        int vWidth = getMeasuredWidth();
        int vHeight= getMeasuredHeight();

        // Cross-multiplying compares the two aspect ratios without division.
        if (dWidth * vHeight > vWidth * dHeight) {
            scale = (float) vHeight / dHeight;
            dx = (vWidth - dWidth * scale) * 0.5f;

        } else {
            scale = (float) vWidth / dWidth;
            dy = (vHeight - dHeight * scale) * 0.5f;
        }

        mDrawMatrix.setScale(scale, scale);
        mDrawMatrix.postTranslate(dx, dy);

        // Redraws so that the new matrix takes effect.
        invalidate();
    }
}
