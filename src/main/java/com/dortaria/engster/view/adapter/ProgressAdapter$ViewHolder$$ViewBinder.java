/*
 * Connects the six view fields of ProgressAdapter.ViewHolder to views found in a layout, and later
 * releases them. bind hands off to InnerUnbinder. Its constructor looks up each view by id and
 * expected type through the Finder and writes it onto the target. unbind sets the same six fields
 * back to null and forgets the target, so each unbinder works for one cycle.
 */
package com.dortaria.engster.view.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.ArcProgressView;

public class ProgressAdapter$ViewHolder$$ViewBinder<T extends ProgressAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Callers keep the returned Unbinder so they can clear these fields later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProgressAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if the id is absent or the view has another type, the error
      // raised names the quoted field.
      target.mProgressTitle = finder.findRequiredViewAsType(source, R.id.progress_title, "field 'mProgressTitle'", TextView.class);
      target.mLeftProgressView = finder.findRequiredViewAsType(source, R.id.left_progress_view, "field 'mLeftProgressView'", ArcProgressView.class);
      target.mRightProgressView = finder.findRequiredViewAsType(source, R.id.right_progress_view, "field 'mRightProgressView'", ArcProgressView.class);
      target.mLeftProgressLabel = finder.findRequiredViewAsType(source, R.id.left_progress_label, "field 'mLeftProgressLabel'", TextView.class);
      target.mRightProgressLabel = finder.findRequiredViewAsType(source, R.id.right_progress_label, "field 'mRightProgressLabel'", TextView.class);
      target.mBetterPercentView = finder.findRequiredViewAsType(source, R.id.better_percent, "field 'mBetterPercentView'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and fails here instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mProgressTitle = null;
      target.mLeftProgressView = null;
      target.mRightProgressView = null;
      target.mLeftProgressLabel = null;
      target.mRightProgressLabel = null;
      target.mBetterPercentView = null;

      // Dropping the target reference is what arms the guard above for any later call.
      this.target = null;
    }
  }
}
