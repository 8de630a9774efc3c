/*
 * Binds RatingView's view fields to the child views with matching ids, and clears them again on
 * unbind. bind creates an InnerUnbinder whose constructor does all the lookups, so the fields are
 * set as soon as bind returns.
 */
package com.dortaria.engster.view.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class RatingView$$ViewBinder<T extends RatingView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RatingView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails with an exception naming the field when the id is missing or
      // the view has a different type.
      target.mRatingPositionView = finder.findRequiredViewAsType(source, R.id.rating_position, "field 'mRatingPositionView'", TextView.class);
      target.mRatingUserView = finder.findRequiredViewAsType(source, R.id.rating_user, "field 'mRatingUserView'", TextView.class);
      target.mRatingPointsView = finder.findRequiredViewAsType(source, R.id.rating_points, "field 'mRatingPointsView'", TextView.class);
      target.mPointIconView = finder.findRequiredViewAsType(source, R.id.ic_point, "field 'mPointIconView'", ImageView.class);
      target.mRatingMe = finder.findRequiredView(source, R.id.rating_me, "field 'mRatingMe'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRatingPositionView = null;
      target.mRatingUserView = null;
      target.mRatingPointsView = null;
      target.mPointIconView = null;
      target.mRatingMe = null;

      this.target = null;
    }
  }
}
