/*
 * Binds NavigationBar's task count badge: the unbinder's constructor finds the required TextView
 * by id and stores it in mTaskCount. unbind clears that field and the target, and throws if it is
 * called twice.
 */
package com.dortaria.engster.view.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class NavigationBar$$ViewBinder<T extends com.dortaria.engster.view.widget.NavigationBar> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dortaria.engster.view.widget.NavigationBar> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType also casts the found view to TextView.
      target.mTaskCount = finder.findRequiredViewAsType(source, R.id.task_count_badge, "field 'mTaskCount'", TextView.class);
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTaskCount = null;


      this.target = null;
    }
  }
}
