/*
 * Connects the start button in a FragmentStartWelcome view to the fragment's onStartClick handler,
 * and removes that connection again on unbind. bind returns an InnerUnbinder whose constructor
 * finds the button and attaches a debounced click listener that forwards to the target. unbind
 * detaches the listener and drops both the stored button and the target; a second unbind throws.
 */
package com.dortaria.engster.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class FragmentStartWelcome$$ViewBinder<T extends FragmentStartWelcome> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FragmentStartWelcome> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the listener without looking up the view again.
     */
    private View startBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup, so a layout without R.id.start_btn fails here at bind time rather than
      // at the first click; the string describes the binding that needs the view.
      view = finder.findRequiredView(source, R.id.start_btn, "method 'onStartClick'");
      startBtnView = view;
      // The debouncing listener keeps quick repeated taps from calling onStartClick more than
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onStartClick(clicked);
        }
      });
    }

    @Override public void unbind() {
      // A null target means unbind already ran, so repeat calls fail loudly instead of silently
      // passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      startBtnView.setOnClickListener(null);
      startBtnView = null;

      target = null;
    }
  }
}
