package com.dortaria.engster.view.fragment;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

/**
 * Binds the views and resources of {@link FragmentPractices}.
 *
 * @generated
 */
public class FragmentPractices$$ViewBinder<T extends FragmentPractices> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends FragmentPractices> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, final Object source, Resources res,
                            Resources.Theme theme) {
      this.target = target;

      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      target.mDividerDrawable = Utils.getDrawable(res, theme, R.drawable.divider_list);
      target.mDividerMargin = res.getDimensionPixelSize(R.dimen.practice_divider_left_margin);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;

      this.target = null;
    }
  }
}
