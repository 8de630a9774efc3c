/*
 * Shows sync progress and closes the host activity when the sync presenter reports that it is
 * done. On first creation the fragment gets its presenter injected, binds the arc progress view,
 * registers the presenter and starts the sync. The presenter then drives showProgress and finish
 * through the DownloadFilesView interface.
 */
package com.dortaria.engster.view.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dortaria.engster.R;
import com.dortaria.engster.mvp.common.MvpFragment;
import com.dortaria.engster.mvp.presenter.SyncDataPresenter;
import com.dortaria.engster.mvp.view.DownloadFilesView;
import com.dortaria.engster.view.widget.ArcProgressView;

import javax.inject.Inject;

public class FragmentSyncData extends MvpFragment implements DownloadFilesView {

    @Inject
    SyncDataPresenter mPresenter;

    ArcProgressView mProgressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_files, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before setPresenter, or mPresenter would still be null there.
        injectDependencies(this);
        injectViews(view);
        setPresenter(mPresenter);

        // Only on first creation; after a recreation with saved state the sync is not started
        // again.
        if(savedInstanceState == null) {
            mPresenter.performSync(getContext());
        }
    }


    @Override
    public void showProgress(int progress) {
        // The label shows the numeric value, formatted into R.string.progress_percents.
        mProgressView.setText(getString(R.string.progress_percents, progress));
        // With a single target value, the animator reads the start value from the view's
        // "progress" property and animates from there to progress over 150 ms.
        ObjectAnimator animator = ObjectAnimator.ofInt(mProgressView, "progress", progress);
        animator.setDuration(150);
        animator.start();
    }

    @Override
    public void finish() {
        getActivity().finish();
        // An enter animation of 0 means none; the closing activity fades out.
        getActivity().overridePendingTransition(0, R.anim.fade_out);
    }
}
