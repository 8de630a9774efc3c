/*
 * Extends the ActionCloseActivity binder so that a DialogActivity gets the parent's bindings plus
 * its text view. The subclass unbinder lets the parent bind first and then adds mTextView. On
 * unbind it keeps the target in a local before the parent runs, then nulls mTextView.
 */
package com.dortaria.engster.view.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dortaria.engster.R;

public class DialogActivity$$ViewBinder<T extends DialogActivity> extends ActionCloseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new DialogActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DialogActivity> extends ActionCloseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.mTextView = finder.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", TextView.class);
    }

    @Override
    public void unbind() {
      // The target is read before super.unbind, which may clear this.target, so mTextView can
      // still be nulled afterwards.
      T target = this.target;
      super.unbind();
      target.mTextView = null;
    }
  }
}
