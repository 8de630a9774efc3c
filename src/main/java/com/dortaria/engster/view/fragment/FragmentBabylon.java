/*
 * Navigation screen for the Babylon game that shows the game view without its shadow and opens
 * either the rating screen or the game itself from two buttons. It reports a screen view to
 * analytics each time its view is created, and it supplies its title and the id of the nav item it
 * belongs to.
 */
package com.dortaria.engster.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortaria.engster.R;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.view.activity.BabylonActivity;
import com.dortaria.engster.view.activity.BabylonRatingActivity;
import com.dortaria.engster.view.widget.BabylonGameView;

public class FragmentBabylon extends FragmentNavigation {

    @BindView(R.id.babylon_game_view) BabylonGameView mBabylonGameView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_babylon, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the annotated field and both click handlers; mBabylonGameView is null until this
        // runs.
        ButterKnife.bind(this, view);
        mBabylonGameView.setDrawShadow(false);
        // Runs on every view creation, so returning to this screen after its view is rebuilt
        // tracks it again.
        GAManager.getInstance().trackScreen(R.string.ga_screen_babylon);
    }

    @OnClick(R.id.rating_btn)
    public void onRatingClick(View view) {
        // These click handlers are reached through the bindings made in onViewCreated; each tap
        // starts a new activity.
        startActivity(new Intent(getContext(), BabylonRatingActivity.class));
    }

    @OnClick(R.id.play_btn)
    public void onPlayClick(View view) {
        startActivity(new Intent(getContext(), BabylonActivity.class));
    }

    @Override
    protected String getTitle() {
        return getString(R.string.title_game_babylon);
    }

    @Override
    public int getNavItemId() {
        return R.id.nav_game;
    }
}
