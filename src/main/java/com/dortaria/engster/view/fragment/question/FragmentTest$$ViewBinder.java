/*
 * Binds the multiple-choice fragment's title, question text, answer button layout and four answer
 * buttons, sends clicks on each button to onAnswerClick, and undoes all of this on unbind. Each
 * button is looked up twice: once to attach its listener and once to build the mAnswerButtons
 * array in button order. InnerUnbinder keeps every button so unbind can detach the listeners after
 * the target's fields are cleared. The video test binder extends it, calling this constructor and
 * this unbind first.
 */
package com.dortaria.engster.view.fragment.question;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.AnswerButton;

public class FragmentTest$$ViewBinder<T extends FragmentTest> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Protected and extended by the video test binder, which reads target before calling this
   * unbind, because this unbind nulls it.
   */
  protected static class InnerUnbinder<T extends FragmentTest> implements Unbinder {
    protected T target;

    /**
     * One field for each answer button, kept so each listener can be removed in unbind.
     */
    private View view2131296349;

    private View view2131296350;

    private View view2131296351;

    private View view2131296352;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mQuestionTitleView = finder.findRequiredViewAsType(source, R.id.question_title, "field 'mQuestionTitleView'", TextView.class);
      target.mQuestionView = finder.findRequiredViewAsType(source, R.id.question_text, "field 'mQuestionView'", TextView.class);
      target.mAnswerButtonsLayout = finder.findRequiredView(source, R.id.answer_btns_layout, "field 'mAnswerButtonsLayout'");
      view = finder.findRequiredView(source, R.id.answer_btn_1, "method 'onAnswerClick'");
      view2131296349 = view;
      // All four buttons share onAnswerClick; the clicked view passed in tells the fragment which
      // one was pressed.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onAnswerClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.answer_btn_2, "method 'onAnswerClick'");
      view2131296350 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onAnswerClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.answer_btn_3, "method 'onAnswerClick'");
      view2131296351 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onAnswerClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.answer_btn_4, "method 'onAnswerClick'");
      view2131296352 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onAnswerClick(clicked);
        }
      });
      // Index i holds answer_btn_(i+1), so answers from getAnswers fill the buttons in list order.
      target.mAnswerButtons = Utils.arrayOf(
          (AnswerButton) finder.findRequiredView(source, R.id.answer_btn_1, "field 'mAnswerButtons'"), 
          (AnswerButton) finder.findRequiredView(source, R.id.answer_btn_2, "field 'mAnswerButtons'"), 
          (AnswerButton) finder.findRequiredView(source, R.id.answer_btn_3, "field 'mAnswerButtons'"), 
          (AnswerButton) finder.findRequiredView(source, R.id.answer_btn_4, "field 'mAnswerButtons'"));
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here, before any listener is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mQuestionTitleView = null;
      target.mQuestionView = null;
      target.mAnswerButtonsLayout = null;
      target.mAnswerButtons = null;

      // Listeners are removed through the stored references because the target's array has already
      // been nulled.
      view2131296349.setOnClickListener(null);
      view2131296349 = null;
      view2131296350.setOnClickListener(null);
      view2131296350 = null;
      view2131296351.setOnClickListener(null);
      view2131296351 = null;
      view2131296352.setOnClickListener(null);
      view2131296352 = null;

      this.target = null;
    }
  }
}
