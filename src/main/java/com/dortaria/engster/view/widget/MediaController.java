/*
 * Extends the platform MediaController so that an attached Toolbar fades in and out along with the
 * controls. show and hide start the toolbar animation before delegating to the platform. setup
 * attaches a toolbar and matches it to the current state, and release detaches it.
 */
package com.dortaria.engster.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

@SuppressWarnings("unused")
public class MediaController extends android.widget.MediaController {

    private static final int ANIM_DURATION_MS = 200;
    private Toolbar mToolbar;

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    public MediaController(Context context) {
        super(context);
    }

    /**
     * Animates the toolbar to whether the controls are showing at that moment.
     */
    public void setup(Toolbar toolbar) {
        mToolbar = toolbar;
        updateToolbarVisibility(isShowing());
    }

    public void release() {
        mToolbar = null;
    }

    @Override
    public void show(int timeout) {
        updateToolbarVisibility(true);
        super.show(timeout);
    }

    @Override
    public void hide() {
        updateToolbarVisibility(false);
        super.hide();

    }

    private void updateToolbarVisibility(final boolean show) {
        if (null != mToolbar) {
            // Made visible before animating, because a fade-in on a GONE view would not be seen;
            // when hiding, it stays visible until the fade-out ends.
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar
                    .animate()
                    .alpha(show ? 1f : 0f)
                    .setDuration(ANIM_DURATION_MS)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Rechecks mToolbar at the end of the 200 ms animation, since release
                            // may have cleared it in the meantime.
                            if (!show) {
                                if (mToolbar != null) {
                                    mToolbar.setVisibility(View.GONE);
                                }
                            }
                        }
                    }).start();
        }
    }
}
