/*
 * Keeps a download-files view in step with sync progress: the presenter listens on the event bus
 * only while a view is attached, starts the sync service on request, and forwards each progress
 * event to the view.
 */
package com.dortaria.engster.mvp.presenter;

import android.content.Context;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dortaria.engster.bus.DownloadProgressEvent;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.mvp.view.DownloadFilesView;
import com.dortaria.engster.service.SyncService;

import javax.inject.Inject;

public class SyncDataPresenter extends MvpBasePresenter<DownloadFilesView> {

  private Bus mBus;

  @Inject
  public SyncDataPresenter(Bus bus) {
    mBus = bus;
  }

  @Override
  public void onCreate(DownloadFilesView view) {
    super.onCreate(view);
    mBus.register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mBus.unregister(this);
  }

  public void performSync(Context context) {
    SyncService.performSync(context, true);
  }

  @Subscribe
  public void onDownloadProgress(DownloadProgressEvent e) {
    if (isViewAttached()) {
      getView().showProgress(e.getProgress());
      // Only a value of exactly 100 closes the view, and events that arrive after the view
      // detaches are ignored.
      if (e.getProgress() == 100) {
        getView().finish();
      }
    }
  }
}
