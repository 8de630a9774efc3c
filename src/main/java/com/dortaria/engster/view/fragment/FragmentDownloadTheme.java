/*
 * Fragment showing theme download progress, or a no-connection panel with retry and skip buttons,
 * then closing its host activity with a result. The presenter drives it: showProgressView and
 * showNoConnectionView swap the two panels, showProgress moves the arc, and finish reports the
 * outcome, while button taps go straight to the presenter.
 */
package com.dortaria.engster.view.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dortaria.engster.R;
import com.dortaria.engster.mvp.common.MvpFragment;
import com.dortaria.engster.mvp.presenter.DownloadThemePresenter;
import com.dortaria.engster.mvp.view.DownloadThemeView;
import com.dortaria.engster.utils.ViewUtils;
import com.dortaria.engster.view.widget.ArcProgressView;

import javax.inject.Inject;

public class FragmentDownloadTheme extends MvpFragment implements DownloadThemeView {
    View mProgressLayout;
    View mNoConnectionLayout;
    ArcProgressView mProgressView;

    @Inject
    DownloadThemePresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_theme, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dependencies are injected and views bound before setPresenter, so the presenter handed
        // over is not null and the view fields are already filled.
        injectDependencies(this);
        ButterKnife.bind(this, view);
        setPresenter(mPresenter);
    }

    public void onTryAgainClick(View v){
        mPresenter.onTryAgainClick();
    }

    public void onSkipClick(){
        mPresenter.onSkipClick();
    }


    @Override
    public void showProgress(int progress) {
        ViewUtils.setProgressText(mProgressView, progress);

        // With one value, ObjectAnimator starts from the view's current progress, so going from 40
        // to 55 animates over 150 ms while the text jumps straight to 55.
        ObjectAnimator animation = ObjectAnimator.ofInt(mProgressView, "progress", progress);
        animation.setDuration(150);
        animation.start();
    }

    @Override
    public void showProgressView() {
        mProgressLayout.setVisibility(View.VISIBLE);
        mNoConnectionLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoConnectionView() {
        mProgressLayout.setVisibility(View.GONE);
        mNoConnectionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish(boolean success, int theme) {
        Intent intent = new Intent();
        intent.putExtra("theme", theme);
        // The host gets RESULT_OK or RESULT_CANCELED plus the theme as the "theme" extra; the
        // transition call follows finish so the closing activity fades out with no enter
        // animation.
        getActivity().setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
        getActivity().finish();
        getActivity().overridePendingTransition(0, R.anim.fade_out);
    }
}
