/*
 * Binds the snake question fragment's views, its prompt click handler and three theme-resolved
 * colors onto the fragment's fields, and clears them again on unbind. bind gets the Resources and
 * Theme from the source's context and passes them to InnerUnbinder, whose constructor does all the
 * lookups. Required lookups throw when an id is absent from the inflated layout. The unbinder
 * keeps its own reference to the prompt view so unbind can detach that listener, and unbind works
 * only once because a second call throws.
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
import com.dortaria.engster.view.widget.SnakeGridLayout;
import com.dortaria.engster.view.widget.WordTextView;

public class FragmentSnake$$ViewBinder<T extends FragmentSnake> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends FragmentSnake> implements Unbinder {
    protected T target;

    /**
     * Holds the prompt layout apart from the target's field, so unbind can still reach it to
     * remove the click listener after the field is nulled.
     */
    private View view2131296706;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res,
        Resources.Theme theme) {
      this.target = target;

      View view;
      target.mWordRuView = finder.findRequiredViewAsType(source, R.id.word_ru, "field 'mWordRuView'", TextView.class);
      target.mWordTextView = finder.findRequiredViewAsType(source, R.id.word_text_view, "field 'mWordTextView'", WordTextView.class);
      target.mGridLayout = finder.findRequiredViewAsType(source, R.id.grid_layout, "field 'mGridLayout'", SnakeGridLayout.class);
      target.mAnswerView = finder.findRequiredViewAsType(source, R.id.answer_view, "field 'mAnswerView'", TextView.class);
      view = finder.findRequiredView(source, R.id.prompt_layout, "field 'mPromptLayout' and method 'onPromptClick'");
      target.mPromptLayout = view;
      view2131296706 = view;
      // The debouncing listener drops a click that arrives while a previous click is still being
      // handled, so a double tap reaches onPromptClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onPromptClick(clicked);
        }
      });
      target.mPromptCount = finder.findRequiredViewAsType(source, R.id.prompt_count, "field 'mPromptCount'", TextView.class);

      // Colors are resolved against the context theme, so themed color resources give the same
      // values the views would use.
      target.mColorCorrect = Utils.getColor(res, theme, R.color.colorCorrectAnswer);
      target.mColorWrong = Utils.getColor(res, theme, R.color.colorWrongAnswer);
      target.mPromptColor = Utils.getColor(res, theme, R.color.colorPrompt);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated unbind fails loudly instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mWordRuView = null;
      target.mWordTextView = null;
      target.mGridLayout = null;
      target.mAnswerView = null;
      target.mPromptLayout = null;
      target.mPromptCount = null;

      // The listener is removed through the stored reference because the target's mPromptLayout
      // was set to null just above.
      view2131296706.setOnClickListener(null);
      view2131296706 = null;

      this.target = null;
    }
  }
}
