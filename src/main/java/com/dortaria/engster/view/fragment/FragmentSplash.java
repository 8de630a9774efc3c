/*
 * Shows the splash layout, then plays the logo animation and a sound once the logo views are about
 * to be drawn. Views are bound before startAnimation because the animation reads the bound fields.
 * The animation and the sound are both delayed by 300 ms, so they start together.
 */
package com.dortaria.engster.view.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dortaria.engster.R;
import com.dortaria.engster.utils.AnimationUtils;
import com.dortaria.engster.utils.SoundPlayer;

public class FragmentSplash extends BaseFragment {

    @BindView(R.id.logo_bg) View mLogoBackground;
    @BindView(R.id.logo_eng) View mLogoEngView;
    @BindView(R.id.logo_ster) View mLogoSterView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectViews(view);
        startAnimation();
    }

    private void startAnimation() {
        // Waiting for pre-draw means the views have been laid out and have sizes before the
        // animator is built from them.
        mLogoBackground.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself, so the animation starts only on the first pre-draw.
                mLogoBackground.getViewTreeObserver().removeOnPreDrawListener(this);
                Animator animator = AnimationUtils.logoAnimator(mLogoBackground, mLogoEngView, mLogoSterView);
                animator.setStartDelay(300);
                animator.start();
                // Uses the same 300 ms as the animator's start delay, so the sound lines up with
                // the start of the animation.
                mLogoBackground.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the sound if the fragment's view has been destroyed during the
                        // delay.
                        if (getView() != null) {
                            SoundPlayer.playSound(getContext(), R.raw.eng);
                        }
                    }
                }, 300);
                // Returning true lets the current frame draw as normal.
                return true;
            }
        });
    }
}
