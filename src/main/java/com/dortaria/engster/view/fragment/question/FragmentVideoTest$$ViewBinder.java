/*
 * Extends the test binder to also bind the result and help text views and to resolve the correct
 * and wrong colors from the context theme. The parent constructor binds the shared question views
 * and answer buttons first. In unbind the target is read before super.unbind clears it, so the two
 * extra fields can still be nulled afterward. A second unbind throws from the parent's check.
 */
package com.dortaria.engster.view.fragment.question;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.dortaria.engster.R;

public class FragmentVideoTest$$ViewBinder<T extends FragmentVideoTest> extends FragmentTest$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends FragmentVideoTest> extends FragmentTest$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res,
        Resources.Theme theme) {
      super(target, finder, source);

      target.mResultView = finder.findRequiredViewAsType(source, R.id.result_view, "field 'mResultView'", TextView.class);
      target.mHelpView = finder.findRequiredViewAsType(source, R.id.help_view, "field 'mHelpView'", TextView.class);

      target.mCorrectAnswerColor = Utils.getColor(res, theme, R.color.colorCorrectAnswer);
      target.mWrongAnswerColor = Utils.getColor(res, theme, R.color.colorWrongAnswer);
    }

    @Override
    public void unbind() {
      T target = this.target;

      super.unbind();

      target.mResultView = null;
      target.mHelpView = null;
    }
  }
}
