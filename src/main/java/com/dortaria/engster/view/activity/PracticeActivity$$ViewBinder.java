/*
 * Wires a PracticeActivity's layout into its fields. bind reads the source context's resources and
 * theme once and hands them to InnerUnbinder, whose constructor finds each required view by id,
 * casts it to the field's type, stores it on the target, attaches debounced click handlers for the
 * skip and voice buttons, and resolves three theme-aware colors. The returned unbinder later nulls
 * those fields and detaches both listeners, so unbind depends on the constructor having finished.
 */
package com.dortaria.engster.view.activity;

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
import com.dortaria.engster.view.widget.PracticeScrollView;
import com.dortaria.engster.view.widget.VoiceButton;

public class PracticeActivity$$ViewBinder<T extends PracticeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends PracticeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener, because the target's own field is nulled
     * first.
     */
    private View mSkipBtnView;
    private View mVoiceBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res,
        Resources.Theme theme) {
      this.target = target;

      View view;
      target.mPracticeBackground = finder.findRequiredViewAsType(source, R.id.practice_background, "field 'mPracticeBackground'", ImageView.class);
      target.mPracticeScrollView = finder.findRequiredViewAsType(source, R.id.practice_dialog_view, "field 'mPracticeScrollView'", PracticeScrollView.class);
      target.mAnswerView = finder.findRequiredViewAsType(source, R.id.practice_answer_view, "field 'mAnswerView'", TextView.class);
      // The description names both the field and the click method so the finder's error for a
      // missing view points at both uses.
      view = finder.findRequiredView(source, R.id.skip_btn, "field 'mSkipBtn' and method 'onSkipQuestionClick'");
      target.mSkipBtn = view;
      mSkipBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSkipQuestionClick(p0);
        }
      });
      target.mProgressView = finder.findRequiredViewAsType(source, R.id.task_progress_view, "field 'mProgressView'", TextView.class);
      view = finder.findRequiredView(source, R.id.voice_btn, "field 'mVoiceButton' and method 'onVoiceBtnClick'");
      // castView turns the generic View into the field's VoiceButton type, while the raw view is
      // kept separately for removing the listener.
      target.mVoiceButton = finder.castView(view, R.id.voice_btn, "field 'mVoiceButton'");
      mVoiceBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onVoiceBtnClick(p0);
        }
      });
      target.mStatusView = finder.findRequiredViewAsType(source, R.id.voice_status_view, "field 'mStatusView'", TextView.class);
      target.mColorCorrectAnswer = Utils.getColor(res, theme, R.color.colorCorrectAnswer);
      target.mColorWrongAnswer = Utils.getColor(res, theme, R.color.colorWrongAnswer);
      target.mColorAnswer = Utils.getColor(res, theme, R.color.textColor);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each unbinder can unbind only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mPracticeBackground = null;
      target.mPracticeScrollView = null;
      target.mAnswerView = null;
      target.mSkipBtn = null;
      target.mProgressView = null;
      target.mVoiceButton = null;
      target.mStatusView = null;

      // Listeners are cleared through the saved views because the matching target fields were set
      // to null just above.
      mSkipBtnView.setOnClickListener(null);
      mSkipBtnView = null;
      mVoiceBtnView.setOnClickListener(null);
      mVoiceBtnView = null;

      this.target = null;
    }
  }
}
