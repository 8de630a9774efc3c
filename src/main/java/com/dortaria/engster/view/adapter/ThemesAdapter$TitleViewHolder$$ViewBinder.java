/*
 * Finds the title TextView by id and stores it in a ThemesAdapter.TitleViewHolder. The returned
 * InnerUnbinder later nulls that field. Calling unbind twice throws, because the held target is
 * cleared on the first call.
 */
package com.dortaria.engster.view.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class ThemesAdapter$TitleViewHolder$$ViewBinder<T extends ThemesAdapter.TitleViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ThemesAdapter.TitleViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if R.id.title is missing or is not a TextView.
      target.mTitleView = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleView = null;

      this.target = null;
    }
  }
}
