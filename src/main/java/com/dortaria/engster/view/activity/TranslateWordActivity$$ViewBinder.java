/*
 * Connects the views of the translate screen's layout to the activity's fields and later clears
 * them. bind creates an InnerUnbinder whose constructor looks up each required view in source and
 * assigns it. unbind sets those fields back to null and drops the target, so a second call throws.
 */
package com.dortaria.engster.view.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.HorizontalProgressView;
import com.dortaria.engster.view.widget.SlideBar;

public class TranslateWordActivity$$ViewBinder<T extends TranslateWordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TranslateWordActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredView fails instead of returning null when the id is absent, so a layout
      // missing any of these views cannot be bound.
      target.mRootView = finder.findRequiredView(source, R.id.root_layout, "field 'mRootView'");
      // The AsType lookups also check that the view found has the expected class before it is
      // assigned.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      target.mProgressView = finder.findRequiredViewAsType(source, R.id.create_block_progress_view, "field 'mProgressView'", HorizontalProgressView.class);
      target.mSlideBar = finder.findRequiredViewAsType(source, R.id.word_added_bar, "field 'mSlideBar'", SlideBar.class);
      target.mProgressBarLayout = finder.findRequiredView(source, R.id.progress_bar_layout, "field 'mProgressBarLayout'");
    }

    @Override public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, which is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRootView = null;
      target.mRecyclerView = null;
      target.mProgressView = null;
      target.mSlideBar = null;
      target.mProgressBarLayout = null;

      this.target = null;
    }
  }
}
