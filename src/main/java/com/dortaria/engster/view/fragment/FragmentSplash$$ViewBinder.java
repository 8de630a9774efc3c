/*
 * Binds FragmentSplash's three logo views by id, and each one must exist in the source. unbind
 * sets the three fields and the stored target to null, so a second call throws
 * IllegalStateException.
 */
package com.dortaria.engster.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class FragmentSplash$$ViewBinder<T extends FragmentSplash> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /** Simple unbinder that has no down-cast. */
  protected static class InnerUnbinder<T extends FragmentSplash> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing id throws, and the quoted description names the field in the error message.
      target.mLogoBackground = finder.findRequiredView(source, R.id.logo_bg, "field 'mLogoBackground'");
      target.mLogoEngView = finder.findRequiredView(source, R.id.logo_eng, "field 'mLogoEngView'");
      target.mLogoSterView = finder.findRequiredView(source, R.id.logo_ster, "field 'mLogoSterView'");
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLogoBackground = null;
      target.mLogoEngView = null;
      target.mLogoSterView = null;

      this.target = null;
    }
  }
}
