/*
 * Looks up the four views of FragmentBabylonLevelComposite by id in a bound source and writes them
 * into its package-visible fields. It returns an Unbinder that clears those fields again. Each
 * lookup is required, so binding fails if the source lacks logo_bg, logo_eng, logo_ster or
 * level_view, or if level_view is not a TextView.
 */
package com.dortaria.engster.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class FragmentBabylonLevelComposite$$ViewBinder<T extends FragmentBabylonLevelComposite> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FragmentBabylonLevelComposite> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which reads a null here as proof that unbinding
     * already ran.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mLogoBackground = finder.findRequiredView(source, R.id.logo_bg, "field 'mLogoBackground'");
      target.mLogoEngView = finder.findRequiredView(source, R.id.logo_eng, "field 'mLogoEngView'");
      target.mLogoSterView = finder.findRequiredView(source, R.id.logo_ster, "field 'mLogoSterView'");
      target.mLevelView = finder.findRequiredViewAsType(source, R.id.level_view, "field 'mLevelView'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call lands here and throws rather than quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLogoBackground = null;
      target.mLogoEngView = null;
      target.mLogoSterView = null;
      target.mLevelView = null;

      this.target = null;
    }
  }
}
