/*
 * Connects FragmentCheckTranslation to its layout. InnerUnbinder's constructor looks up the image,
 * word, translation and answer views. It casts the correct and wrong buttons into their fields and
 * routes their clicks to onCorrectClick and onWrongClick. It then resolves the correct and wrong
 * answer colors with the context's theme. bind supplies those resources and that theme from the
 * finder's context. unbind nulls the view fields, detaches both listeners and drops the target, so
 * calling it again throws.
 */
package com.dortaria.engster.view.fragment.question;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.AnswerButton;

public class FragmentCheckTranslation$$ViewBinder<T extends FragmentCheckTranslation> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<T>(target, finder, source, res, theme);
  }

  /**
   * A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends FragmentCheckTranslation> implements Unbinder {
    protected T target;

    private View view2131165238;

    private View view2131165556;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res,
        Resources.Theme theme) {
      this.target = target;

      View view;
      target.mImageView = finder.findRequiredViewAsType(source, R.id.word_image, "field 'mImageView'", ImageView.class);
      target.mWordView = finder.findRequiredViewAsType(source, R.id.word, "field 'mWordView'", TextView.class);
      target.mTranslationView = finder.findRequiredViewAsType(source, R.id.word_translation, "field 'mTranslationView'", TextView.class);
      target.mAnswerView = finder.findRequiredViewAsType(source, R.id.answer_view, "field 'mAnswerView'", TextView.class);
      // One lookup serves both the field and the click method, and the description names both for
      // the missing-view error.
      view = finder.findRequiredView(source, R.id.correct_btn, "field 'mCorrectButton' and method 'onCorrectClick'");
      // castView casts to the field's own type, AnswerButton, taken from the assignment.
      target.mCorrectButton = finder.castView(view, R.id.correct_btn, "field 'mCorrectButton'");
      view2131165238 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCorrectClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.wrong_btn, "field 'mWrongButton' and method 'onWrongClick'");
      target.mWrongButton = finder.castView(view, R.id.wrong_btn, "field 'mWrongButton'");
      view2131165556 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onWrongClick(p0);
        }
      });
      // The colors are resolved once at bind time into plain ints, so unbind has nothing to clear
      // for them.
      target.mColorCorrect = Utils.getColor(res, theme, R.color.colorCorrectAnswer);
      target.mColorWrong = Utils.getColor(res, theme, R.color.colorWrongAnswer);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against unbinding twice, since the second pass would find the listener fields
      // already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mImageView = null;
      target.mWordView = null;
      target.mTranslationView = null;
      target.mAnswerView = null;
      target.mCorrectButton = null;
      target.mWrongButton = null;

      view2131165238.setOnClickListener(null);
      view2131165238 = null;
      view2131165556.setOnClickListener(null);
      view2131165556 = null;

      // Clearing the target arms the guard above for any later call.
      this.target = null;
    }
  }
}
