/*
 * Shows a level intro: the layout is inflated, its views bound and the level text filled from the
 * arguments. onCreateAnimator then builds one AnimatorSet that, after a 300 ms delay, plays a logo
 * animation and a scale-in of the level text together. A sound is scheduled with the same delay so
 * it starts with the motion.
 */
package com.dortaria.engster.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortaria.engster.R;
import com.dortaria.engster.utils.AnimationUtils;
import com.dortaria.engster.utils.SoundPlayer;

public class FragmentBabylonLevelComposite extends AbsFragmentBabylonLevel {

    //animation options
    private static final int ANIM_START_DELAY = 300; //ms
    private static final int ANIM_DURATION = 800; //ms

    View mLogoBackground;
    View mLogoEngView;
    View mLogoSterView;
    /**
     * Filled by the view binder during onViewCreated; onCreateAnimator dereferences all four, so
     * they must be bound before it is called.
     */
    TextView mLevelView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_babylon_level, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The level number comes from the fragment arguments through the inherited getLevel and is
        // formatted into the babylon_level string.
        mLevelView.setText(getString(R.string.babylon_level, getLevel(getArguments())));
    }

    @Override
    protected Animator onCreateAnimator() {
        Animator logoAnimator = AnimationUtils.logoAnimator(mLogoBackground, mLogoEngView, mLogoSterView);
        Animator levelAnimator = levelAnimator(mLevelView);

        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(ANIM_START_DELAY);
        set.playTogether(logoAnimator, levelAnimator);

        // Uses the same 300 ms as the set's start delay, so if the set is started as soon as it is
        // returned, sound and motion begin together.
        mLevelView.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoundPlayer.playSound(getContext(), R.raw.eng);
            }
        }, ANIM_START_DELAY);

        return set;
    }

    private Animator levelAnimator(View view) {
        // Scale is zeroed now, so the text stays hidden from the moment the animator is built,
        // including the 300 ms delay, instead of depending on when the animators apply their 0f
        // start value.
        view.setScaleX(0f);
        view.setScaleY(0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);

        AnimatorSet set = new AnimatorSet();
        // Each child runs 800 ms, so with the 300 ms delay the intro ends about 1100 ms after the
        // set starts.
        set.setDuration(ANIM_DURATION);
        set.playTogether(scaleY, scaleX);

        return set;
    }
}
