/*
 * Binds the single RatingView field of RatingAdapter.ViewHolder from the item layout and nulls it
 * on unbind. bind returns an InnerUnbinder that holds the target for one cycle, so calling unbind
 * twice hits the IllegalStateException guard.
 */
package com.dortaria.engster.view.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.RatingView;

public class RatingAdapter$ViewHolder$$ViewBinder<T extends RatingAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RatingAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRatingView = finder.findRequiredViewAsType(source, R.id.rating_view, "field 'mRatingView'", RatingView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRatingView = null;

      // Dropping the target reference is what makes the guard above trip on a repeat call.
      this.target = null;
    }
  }
}
