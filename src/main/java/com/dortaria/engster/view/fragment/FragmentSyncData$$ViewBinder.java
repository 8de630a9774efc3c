/*
 * Binds FragmentSyncData's single progress view. The constructor fills mProgressView from the
 * source, and unbind nulls it and then clears the target so that a second call throws.
 */
package com.dortaria.engster.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.ArcProgressView;

public class FragmentSyncData$$ViewBinder<T extends FragmentSyncData> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FragmentSyncData> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Fails at bind time if R.id.progress_view is absent or is not an ArcProgressView.
      target.mProgressView = finder.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", ArcProgressView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mProgressView = null;

      this.target = null;
    }
  }
}
