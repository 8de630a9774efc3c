/*
 * Fills a ThemeViewHolder's title, subtitle and expand indicator from the group row view, and
 * resolves the goal color through the context's theme. bind gathers the context, resources and
 * theme and passes them to InnerUnbinder, which does the assignment. unbind clears only the three
 * view fields and its own target reference.
 */
package com.dortaria.engster.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.ExpandableIndicator;
import com.dortaria.engster.view.widget.TintDrawableTextView;

public class VideoLessonsAdapter$ThemeViewHolder$$ViewBinder<T extends VideoLessonsAdapter.ThemeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // The theme is passed along so Utils.getColor can resolve the color against it, not only
    // against the resources.
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends VideoLessonsAdapter.ThemeViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      target.mTitle = finder.findRequiredViewAsType(source, R.id.theme_title, "field 'mTitle'", TintDrawableTextView.class);
      target.mSubtitle = finder.findRequiredViewAsType(source, R.id.theme_subtitle, "field 'mSubtitle'", TextView.class);
      target.mIndicator = finder.findRequiredViewAsType(source, R.id.exp_indicator, "field 'mIndicator'", ExpandableIndicator.class);
      // The color is an int value, so unbind does not reset it.
      target.mGoalColor = Utils.getColor(res, theme, R.color.colorGoal);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mSubtitle = null;
      target.mIndicator = null;

      this.target = null;
    }
  }
}
