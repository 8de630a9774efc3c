/*
 * Binds the unsubscribe screen's layout to its activity. The text field is assigned, and the
 * unsubscribe and close buttons get click listeners that call onUnsubscribeClick and onCloseClick.
 * The button views are kept in InnerUnbinder fields, so unbind can detach the listeners as well as
 * null the text field. unbind works once and throws on a second call.
 */
package com.dortaria.engster.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class UnsubscribeActivity$$ViewBinder<T extends UnsubscribeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UnsubscribeActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the unsubscribe button so that unbind can remove its listener.
     */
    private View view2131296887;

    /**
     * Holds the close button so that unbind can remove its listener.
     */
    private View view2131296422;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mUnsubscribeText = finder.findRequiredViewAsType(source, R.id.unsubscribe_text, "field 'mUnsubscribeText'", TextView.class);
      view = finder.findRequiredView(source, R.id.unsubscribe_btn, "method 'onUnsubscribeClick'");
      view2131296887 = view;
      // DebouncingOnClickListener drops a click that arrives right after another, so a quick
      // double tap calls onUnsubscribeClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onUnsubscribeClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.close_btn, "method 'onCloseClick'");
      view2131296422 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCloseClick(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mUnsubscribeText = null;

      // Each listener holds a reference to target, so the listeners are removed along with the
      // view references.
      view2131296887.setOnClickListener(null);
      view2131296887 = null;
      view2131296422.setOnClickListener(null);
      view2131296422 = null;

      this.target = null;
    }
  }
}
