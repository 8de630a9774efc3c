/*
 * Binds the views of a theme row to a ThemesAdapter.ViewHolder and routes taps on the open button
 * to its onOpenClick. The constructor fills five fields and attaches a debounced click listener.
 * It keeps the button so that unbind can remove that listener as well as null the fields. unbind
 * may run only once.
 */
package com.dortaria.engster.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class ThemesAdapter$ViewHolder$$ViewBinder<T extends ThemesAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ThemesAdapter.ViewHolder> implements Unbinder {
    protected T target;

    private View openButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mThemeTitle = finder.findRequiredViewAsType(source, R.id.theme_title, "field 'mThemeTitle'", TextView.class);
      target.mThemeSubtitle = finder.findRequiredViewAsType(source, R.id.theme_subtitle, "field 'mThemeSubtitle'", TextView.class);
      // A single lookup serves both the field and the click method, which is why the description
      // names both. castView then checks that the view is a Button.
      View view = finder.findRequiredView(source, R.id.open_btn, "field 'mOpenButton' and method 'onOpenClick'");
      target.mOpenButton = (Button) finder.castView(view, R.id.open_btn, "field 'mOpenButton'");
      // Kept only so that unbind can detach the click listener from this view.
      openButtonView = view;
      // ButterKnife's debouncing listener drops taps that arrive too quickly after another, so a
      // rapid double tap calls onOpenClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onOpenClick(clickedView);
        }
      });
      target.mArrowIcon = finder.findRequiredView(source, R.id.ic_arrow, "field 'mArrowIcon'");
      target.mLockedIcon = finder.findRequiredView(source, R.id.ic_locked, "field 'mLockedIcon'");
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mThemeTitle = null;
      target.mThemeSubtitle = null;
      target.mOpenButton = null;
      target.mArrowIcon = null;
      target.mLockedIcon = null;

      // Removing the listener stops the button from holding a reference to the holder after
      // unbinding.
      openButtonView.setOnClickListener(null);
      openButtonView = null;

      this.target = null;
    }
  }
}
