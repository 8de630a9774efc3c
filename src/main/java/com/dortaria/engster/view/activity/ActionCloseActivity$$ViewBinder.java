/*
 * Base view binder for ActionCloseActivity screens. It wires an optional close button to
 * onCloseClick and holds the target that subclass binders share. unbind() detaches the listener
 * and nulls target, so a second unbind throws.
 */
package com.dortaria.engster.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class ActionCloseActivity$$ViewBinder<T extends com.dortaria.engster.view.activity.ActionCloseActivity> implements ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    return new ActionCloseActivity$$ViewBinder.InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dortaria.engster.view.activity.ActionCloseActivity> implements Unbinder {
    protected T target;

    private View closeBtnView;

    protected InnerUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
      this.target = target;

      View view;
      // Because the lookup is optional, layouts without close_btn bind without error, and
      // closeBtnView stays null.
      view = finder.findOptionalView(source, R.id.close_btn);
      if (view != null) {
        closeBtnView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(android.view.View p0) {
            target.onCloseClick(p0);
          }
        });
      }
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      if (closeBtnView != null) {
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
      }


      // Subclasses read target before calling this, because nulling it here is what marks the
      // bindings as cleared.
      this.target = null;
    }
  }
}
