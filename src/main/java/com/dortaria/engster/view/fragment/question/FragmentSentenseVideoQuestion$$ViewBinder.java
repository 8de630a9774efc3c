/*
 * Wires a FragmentSentenseVideoQuestion to its layout. bind reads the resources and theme from the
 * source's context and passes them to InnerUnbinder. Its constructor finds every required view and
 * stores it on the fragment, attaches the remove-word and show-answer click handlers, and resolves
 * three colours. unbind reverses the view part by nulling the fields and detaching both listeners,
 * and may run only once per binding.
 */
package com.dortaria.engster.view.fragment.question;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.BreakLinearLayout;

public class FragmentSentenseVideoQuestion$$ViewBinder<T extends FragmentSentenseVideoQuestion> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The theme is taken along with the resources so the colours below resolve against it.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends FragmentSentenseVideoQuestion> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners, not just null
     * the fragment's fields.
     */
    private View view;
    private View view2;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      target.mQuestionTitleView = finder.findRequiredViewAsType(source, R.id.question_title, "field 'mQuestionTitleView'", TextView.class);
      target.mQuestionView = finder.findRequiredViewAsType(source, R.id.question_text, "field 'mQuestionView'", TextView.class);
      target.mWordsLayout = finder.findRequiredViewAsType(source, R.id.words_layout, "field 'mWordsLayout'", BreakLinearLayout.class);
      target.mSentenceTextView = finder.findRequiredViewAsType(source, R.id.sentence_text_view, "field 'mSentenceTextView'", TextView.class);
      target.mResultView = finder.findRequiredViewAsType(source, R.id.result_view, "field 'mResultView'", TextView.class);
      // The view is looked up once and used both for the field, after a cast to ImageButton, and
      // for the click handler.
      view = finder.findRequiredView(source, R.id.remove_word_btn, "field 'mRemoveButton' and method 'onRemoveWordClick'");
      target.mRemoveButton = (ImageButton) finder.castView(view, R.id.remove_word_btn, "field 'mRemoveButton'");
      // DebouncingOnClickListener ignores clicks that follow the first one too closely, so a rapid
      // double tap does not remove two words.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRemoveWordClick(p0);
        }
      });
      target.mCorrectAnswerView = finder.findRequiredViewAsType(source, R.id.correct_answer_view, "field 'mCorrectAnswerView'", TextView.class);
      // The show-answer button is stored as a plain View, so no cast is needed here.
      view2 = finder.findRequiredView(source, R.id.correct_answer_btn, "field 'mCorrectAnswerBtn' and method 'onShowCorrectAnswerCLick'");
      target.mCorrectAnswerBtn = view2;
      view2.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onShowCorrectAnswerCLick(p0);
        }
      });
      target.mCorrectAnswerLayout = finder.findRequiredView(source, R.id.correct_answer_layout, "field 'mCorrectAnswerLayout'");
      // Colours are plain ints and stay set after unbind; only view references are cleared.
      target.mColorCorrect = Utils.getColor(res, theme, R.color.colorCorrectAnswer);
      target.mColorWrong = Utils.getColor(res, theme, R.color.colorWrongAnswer);
      target.mColorText = Utils.getColor(res, theme, R.color.textColor);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call fails because the first one nulls target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mQuestionTitleView = null;
      target.mQuestionView = null;
      target.mWordsLayout = null;
      target.mSentenceTextView = null;
      target.mResultView = null;
      target.mRemoveButton = null;
      target.mCorrectAnswerView = null;
      target.mCorrectAnswerBtn = null;
      target.mCorrectAnswerLayout = null;

      // Detaching the listeners stops their handlers, which hold target, from calling into the
      // fragment after unbinding.
      view.setOnClickListener(null);
      view = null;
      view2.setOnClickListener(null);
      view2 = null;

      this.target = null;
    }
  }
}
