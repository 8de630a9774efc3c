/*
 * Looks up the only-friends SwitchCompat for RatingAdapter.HeaderHolder by id and stores it on the
 * holder, then clears it again on unbind. The unbinder keeps its target only until unbind, and a
 * repeated unbind throws IllegalStateException.
 */
package com.dortaria.engster.view.adapter;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class RatingAdapter$HeaderHolder$$ViewBinder<T extends RatingAdapter.HeaderHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RatingAdapter.HeaderHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookup: a missing or wrongly typed view fails with this field name in the error.
      target.mSwitchCompat = finder.findRequiredViewAsType(source, R.id.only_friends_switch, "field 'mSwitchCompat'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mSwitchCompat = null;

      this.target = null;
    }
  }
}
