package com.dortaria.engster.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.ArcProgressView;

/**
 * Binds the views and click listeners of {@link FragmentDownloadTheme}.
 *
 * @generated
 */
public class FragmentDownloadTheme$$ViewBinder<T extends FragmentDownloadTheme> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FragmentDownloadTheme> implements Unbinder {
    protected T target;

    private View tryAgainBtn;

    private View skipBtn;

    protected InnerUnbinder(T target, Finder finder,
        final Object source) {
      this.target = target;

      target.mProgressLayout = finder.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
      target.mNoConnectionLayout = finder.findRequiredView(source, R.id.no_connection_layout, "field 'mNoConnectionLayout'");
      target.mProgressView = finder.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", ArcProgressView.class);
      View view;
      view = finder.findRequiredView(source, R.id.try_again_btn, "method 'onTryAgainClick'");
      tryAgainBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onTryAgainClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.skip_btn, "method 'onSkipClick'");
      skipBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onSkipClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mProgressLayout = null;
      target.mNoConnectionLayout = null;
      target.mProgressView = null;

      tryAgainBtn.setOnClickListener(null);
      tryAgainBtn = null;
      skipBtn.setOnClickListener(null);
      skipBtn = null;

      this.target = null;
    }
  }
}
