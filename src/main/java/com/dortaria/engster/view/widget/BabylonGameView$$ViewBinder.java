/*
 * Fills the drawable fields of a BabylonGameView from its context's resources and theme when
 * ButterKnife binds it; it loads resources only and looks up no child views.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class BabylonGameView$$ViewBinder<T extends BabylonGameView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    // The four drawables resolve against the target's context, and Unbinder.EMPTY is returned
    // because nothing bound here is cleared on unbind.
    bindToTarget(target, context.getResources(), context.getTheme());
    return Unbinder.EMPTY;
  }

  protected static void bindToTarget(BabylonGameView target, Resources res, Resources.Theme theme) {
    target.mShadowDrawable = Utils.getDrawable(res, theme, R.drawable.babylon_bar_shadow);
    target.mBottomDrawable = Utils.getDrawable(res, theme, R.drawable.babylon_bottom);
    target.mFiguresDrawable = Utils.getDrawable(res, theme, R.drawable.babylon_figures);
    target.mWheelDrawable = Utils.getDrawable(res, theme, R.drawable.babylon_wheel);
  }
}
