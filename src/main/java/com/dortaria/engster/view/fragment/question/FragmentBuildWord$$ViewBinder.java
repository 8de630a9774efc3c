/*
 * Binds the views and the prompt color of FragmentBuildWord: the constructor looks up two optional
 * text views and several required ones, attaches click handlers that call onResetClick and
 * onPromptClick, and loads the color. unbind nulls the view fields and detaches both handlers. The
 * clicked views are kept in private fields only so that unbind can reach them.
 */
package com.dortaria.engster.view.fragment.question;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.CharsGridLayout;
import com.dortaria.engster.view.widget.WordTextView;

public class FragmentBuildWord$$ViewBinder<T extends com.dortaria.engster.view.fragment.question.FragmentBuildWord> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends com.dortaria.engster.view.fragment.question.FragmentBuildWord> implements Unbinder {
    protected T target;

    private View resetBtnView;

    private View promptLayoutView;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      View view;
      // Optional lookups leave the field null when the layout lacks the id, which is why
      // FragmentBuildWord checks both translation views before use.
      target.mWordRuPromptView = finder.findOptionalViewAsType(source, R.id.word_ru_prompt, "field 'mWordRuPromptView'", TextView.class);
      target.mWordRuView = finder.findOptionalViewAsType(source, R.id.word_ru, "field 'mWordRuView'", TextView.class);
      // Required lookups throw if the id is missing; the string names the field in that error.
      target.mWordTextView = finder.findRequiredViewAsType(source, R.id.word_text_view, "field 'mWordTextView'", WordTextView.class);
      target.mGridLayout = finder.findRequiredViewAsType(source, R.id.grid_layout, "field 'mGridLayout'", CharsGridLayout.class);
      target.mAnswerView = finder.findRequiredViewAsType(source, R.id.answer_view, "field 'mAnswerView'", TextView.class);
      target.mBottomLayout = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
      target.mPromptCount = finder.findRequiredViewAsType(source, R.id.prompt_count, "field 'mPromptCount'", TextView.class);
      view = finder.findRequiredView(source, R.id.word_reset_btn, "method 'onResetClick'");
      resetBtnView = view;
      // The debouncing listener ignores clicks that arrive in quick succession, so rapid repeated
      // taps do not all reach onResetClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onResetClick();
        }
      });
      view = finder.findRequiredView(source, R.id.prompt_layout, "method 'onPromptClick'");
      promptLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onPromptClick();
        }
      });
      target.mPromptColor = Utils.getColor(res, theme, R.color.colorPrompt);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, since target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mWordRuPromptView = null;
      target.mWordRuView = null;
      target.mWordTextView = null;
      target.mGridLayout = null;
      target.mAnswerView = null;
      target.mBottomLayout = null;
      target.mPromptCount = null;

      // Listeners are removed so the views no longer hold references to the target fragment;
      // mPromptColor is left as it is.
      resetBtnView.setOnClickListener(null);
      resetBtnView = null;
      promptLayoutView.setOnClickListener(null);
      promptLayoutView = null;

      this.target = null;
    }
  }
}
