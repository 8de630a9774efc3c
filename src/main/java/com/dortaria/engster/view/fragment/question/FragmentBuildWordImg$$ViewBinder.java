/*
 * Extends FragmentBuildWord's binder to also bind the image view of FragmentBuildWordImg; the
 * parent constructor binds all shared views first, and the parent unbind clears them before
 * mImageView is nulled.
 */
package com.dortaria.engster.view.fragment.question;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dortaria.engster.R;

public class FragmentBuildWordImg$$ViewBinder<T extends com.dortaria.engster.view.fragment.question.FragmentBuildWordImg> extends com.dortaria.engster.view.fragment.question.FragmentBuildWord$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends com.dortaria.engster.view.fragment.question.FragmentBuildWordImg> extends com.dortaria.engster.view.fragment.question.FragmentBuildWord$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      super(target, finder, source, res, theme);

      // This lookup is required, so a layout without word_image fails binding.
      target.mImageView = finder.findRequiredViewAsType(source, R.id.word_image, "field 'mImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
      // The target is read before super.unbind nulls this.target; a second unbind throws in the
      // parent before mImageView is touched.
      T target = this.target;
      super.unbind();

      target.mImageView = null;
    }
  }
}
