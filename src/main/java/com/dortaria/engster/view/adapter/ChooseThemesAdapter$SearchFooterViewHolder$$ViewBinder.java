/*
 * Connects the add-my-words button in the search footer row to
 * SearchFooterViewHolder.onAddMyWordsClick through a debounced click listener. No holder field
 * receives the view, so the unbinder holds the only reference and unbind uses it to remove the
 * listener. A second unbind throws.
 */
package com.dortaria.engster.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class ChooseThemesAdapter$SearchFooterViewHolder$$ViewBinder<T extends ChooseThemesAdapter.SearchFooterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChooseThemesAdapter.SearchFooterViewHolder> implements Unbinder {
    protected T target;

    private View addMyWordsButton;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The view must exist even though no field stores it, because the click handler is attached
      // to it.
      view = finder.findRequiredView(source, R.id.add_my_words_btn, "method 'onAddMyWordsClick'");
      addMyWordsButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAddMyWordsClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      addMyWordsButton.setOnClickListener(null);
      addMyWordsButton = null;

      this.target = null;
    }
  }
}
