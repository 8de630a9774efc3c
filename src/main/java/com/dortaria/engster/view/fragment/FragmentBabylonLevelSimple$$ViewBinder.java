/*
 * Binds the logo container and level text of FragmentBabylonLevelSimple by id and returns an
 * Unbinder that nulls both fields. Both lookups are required, so binding fails if the source has
 * no logo_layout or no TextView for level_view.
 */
package com.dortaria.engster.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class FragmentBabylonLevelSimple$$ViewBinder<T extends FragmentBabylonLevelSimple> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FragmentBabylonLevelSimple> implements Unbinder {
    /**
     * Cleared by unbind; a null here shows that unbinding already ran.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mLogoView = finder.findRequiredView(source, R.id.logo_layout, "field 'mLogoView'");
      target.mLevelView = finder.findRequiredViewAsType(source, R.id.level_view, "field 'mLevelView'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws instead of being ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLogoView = null;
      target.mLevelView = null;

      this.target = null;
    }
  }
}
