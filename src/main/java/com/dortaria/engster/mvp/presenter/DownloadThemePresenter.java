/*
 * Runs the download of one theme and mirrors its progress on the view. onCreate starts the
 * download, and the use case reports back through this presenter as its Callback. onDestroy
 * detaches the callback and cancels the download. The view finishes with success and the theme id
 * either when the download completes or when the user skips.
 */
package com.dortaria.engster.mvp.presenter;

import com.dortaria.engster.interactor.DownloadThemeUseCase;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.mvp.view.DownloadThemeView;
import com.dortaria.engster.utils.Utils;

public class DownloadThemePresenter extends MvpBasePresenter<DownloadThemeView> implements DownloadThemeUseCase.Callback {

    private int mThemeId;
    private DownloadThemeUseCase mDownloadThemeUseCase;

    public DownloadThemePresenter(int themeId, DownloadThemeUseCase downloadThemeUseCase) {
        mThemeId = themeId;
        mDownloadThemeUseCase = downloadThemeUseCase;
    }

    @Override
    public void onCreate(DownloadThemeView view) {
        super.onCreate(view);
        startDownload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is cleared before cancelling, so no progress or completion reaches this
        // presenter after destroy.
        mDownloadThemeUseCase.setCallback(null);
        mDownloadThemeUseCase.cancel(false);
    }

    @Override
    public void onProgress(int progress) {
        if (isViewAttached()) {
            getView().showProgress(progress);
        }
    }

    @Override
    public void onDownloaded() {
        if (isViewAttached()) {
            getView().finish(true, mThemeId);
        }
    }

    public void onTryAgainClick() {
        startDownload();
    }

    public void onSkipClick() {
        if (isViewAttached()) {
            getView().finish(true, mThemeId);
        }
    }

    private void startDownload() {
        // Progress is reset to 0 first, so a retry after an error starts again from zero.
        onProgress(0);
        // Without a connection the use case is never started. onTryAgainClick repeats this same
        // check.
        if (Utils.isConnected(getView().getContext())) {
            getView().showProgressView();
            mDownloadThemeUseCase.setCallback(this);
            mDownloadThemeUseCase.execute(mThemeId);
        } else {
            getView().showNoConnectionView();
        }
    }

    @Override
    public void onError() {
        if (isViewAttached()) {
            // A download error reuses the no-connection view, so retry follows the same path as
            // being offline.
            getView().showNoConnectionView();
        }
    }
}
