/*
 * Connects a PracticeAdapter.ThemeViewHolder to its group row. bind takes the Context's Resources
 * and Theme and passes them to InnerUnbinder. Its constructor fills the title and expand indicator
 * by id and resolves the goal color through Utils.getColor with that theme. unbind nulls only the
 * two view fields, leaves the color int alone, and throws if the bindings were already cleared.
 */
package com.dortaria.engster.view.adapter;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.ExpandableIndicator;
import com.dortaria.engster.view.widget.TintDrawableTextView;

public class PracticeAdapter$ThemeViewHolder$$ViewBinder<T extends PracticeAdapter.ThemeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends PracticeAdapter.ThemeViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      target.mTitle = finder.findRequiredViewAsType(source, R.id.theme_title, "field 'mTitle'", TintDrawableTextView.class);
      target.mIndicator = finder.findRequiredViewAsType(source, R.id.exp_indicator, "field 'mIndicator'", ExpandableIndicator.class);
      // Resolved once at bind time and stored as an int, so ThemeViewHolder.bind can tint without
      // another resource lookup.
      target.mGoalColor = Utils.getColor(res, theme, R.color.colorGoal);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mIndicator = null;

      this.target = null;
    }
  }
}
