/*
 * Contract for a file download screen that shows progress and closes when finished.
 */
package com.dortaria.engster.mvp.view;

import com.dortaria.engster.mvp.common.MvpView;

public interface DownloadFilesView extends MvpView {
    void showProgress(int progress);
    void finish();
}
