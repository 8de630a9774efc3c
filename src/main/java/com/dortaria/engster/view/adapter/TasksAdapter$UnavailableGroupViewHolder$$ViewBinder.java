/*
 * Sets the indicator and title fields of a TasksAdapter.UnavailableGroupViewHolder from views
 * found by id, and nulls them on unbind. The constructor binds as soon as bind creates the
 * unbinder. unbind throws if it is called a second time.
 */
package com.dortaria.engster.view.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.ExpandableIndicator;

public class TasksAdapter$UnavailableGroupViewHolder$$ViewBinder<T extends TasksAdapter.UnavailableGroupViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TasksAdapter.UnavailableGroupViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Both lookups throw if the id is missing from the layout or the view is not of the
      // requested type.
      target.mIndicator = finder.findRequiredViewAsType(source, R.id.exp_indicator, "field 'mIndicator'", ExpandableIndicator.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.text, "field 'mTitle'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is nulled only after a successful unbind, so this check catches a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIndicator = null;
      target.mTitle = null;

      this.target = null;
    }
  }
}
