/*
 * Binds the views and resources of FragmentVideoLessons: bind resolves the context from the
 * source, and the InnerUnbinder constructor looks up the recycler view and loads the divider
 * drawable and margin into the fragment; unbind later clears the view reference.
 */
package com.dortaria.engster.view.fragment;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class FragmentVideoLessons$$ViewBinder<T extends com.dortaria.engster.view.fragment.FragmentVideoLessons> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends com.dortaria.engster.view.fragment.FragmentVideoLessons> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      // This lookup is required, so binding fails with an exception when the layout has no
      // recycler_view.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      target.mDividerDrawable = Utils.getDrawable(res, theme, R.drawable.divider_list);
      target.mDividerMargin = res.getDimensionPixelSize(R.dimen.lesson_divider_left_margin);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws, because target is nulled at the end of the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only the view is dropped; the divider drawable and margin stay on the fragment.
      target.mRecyclerView = null;

      this.target = null;
    }
  }
}
