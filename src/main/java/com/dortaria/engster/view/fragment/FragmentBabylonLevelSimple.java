/*
 * Level intro that inflates the same layout as FragmentBabylonLevelComposite but binds a single
 * logo container. That container slides down from above while the level text scales in. Both
 * animations share one AnimatorSet with a 300 ms start delay and a fast-out-slow-in curve. The
 * sound is posted with the same delay so it starts with them.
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

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.ButterKnife;

import com.dortaria.engster.R;
import com.dortaria.engster.utils.SoundPlayer;

public class FragmentBabylonLevelSimple extends AbsFragmentBabylonLevel {

    //animation options
    private static final int ANIM_START_DELAY = 300; //ms
    private static final int ANIM_DURATION = 800; //ms

    View mLogoView;
    TextView mLevelView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shared layout must hold logo_layout and level_view, because the view binder requires
        // both.
        return inflater.inflate(R.layout.fragment_babylon_level, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mLevelView.setText(getString(R.string.babylon_level, getLevel(getArguments())));
    }

    @Override
    protected Animator onCreateAnimator() {
        Animator logoAnimator = logoAnimator(mLogoView);
        Animator levelAnimator = levelAnimator(mLevelView);

        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(ANIM_START_DELAY);
        // An interpolator set on the AnimatorSet is applied to its child animations as well,
        // overriding their own.
        set.setInterpolator(new FastOutSlowInInterpolator());
        set.playTogether(logoAnimator, levelAnimator);

        mLevelView.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoundPlayer.playSound(getContext(), R.raw.eng);
            }
        }, ANIM_START_DELAY);

        return set;
    }

    private Animator levelAnimator(View view) {
        // Zeroed up front so the text stays hidden through the start delay, rather than waiting
        // for the animators to apply their 0f start value.
        view.setScaleX(0f);
        view.setScaleY(0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(ANIM_DURATION);
        set.playTogether(scaleY, scaleX);

        return set;
    }

    private Animator logoAnimator(View view) {
        // Moves the view up by its bottom coordinate so it sits just above its parent's top edge.
        // For example, a bottom of 240 px starts it at -240, and it slides to 0 over 800 ms.
        // Before layout getBottom returns 0, so the logo would start in place and not move.
        view.setTranslationY(-view.getBottom());

        // Given a single value, the animator runs from the current translationY, the offset set
        // above, to 0.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0f);
        translationY.setDuration(ANIM_DURATION);

        return translationY;
    }
}
