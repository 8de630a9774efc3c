/*
 * Contract for a theme download screen: progress, a no-connection state and a closing result.
 */
package com.dortaria.engster.mvp.view;

import com.dortaria.engster.mvp.common.MvpView;

public interface DownloadThemeView extends MvpView {
    void showProgressView();
    void showProgress(int progress);
    void showNoConnectionView();
    /**
     * Reports whether the download succeeded, along with a card count.
     */
    void finish(boolean success, int cardsCount);
}
