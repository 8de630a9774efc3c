/*
 * Binds the FragmentBuildWordSound views and click handlers on top of what the FragmentBuildWord
 * binder already binds. bind takes the resources and theme from the finder's context and passes
 * them to InnerUnbinder. Its constructor runs the parent binding first, then fills three layout
 * fields and wires the sound and reset buttons. unbind undoes this: it clears the parent's
 * bindings first, then its own fields and listeners.
 */
package com.dortaria.engster.view.fragment.question;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dortaria.engster.R;

public class FragmentBuildWordSound$$ViewBinder<T extends FragmentBuildWordSound> extends FragmentBuildWord$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<T>(target, finder, source, res, theme);
  }

  /**
   * Keeps both clicked views so unbind can detach their listeners later.
   */
  protected static class InnerUnbinder<T extends FragmentBuildWordSound> extends FragmentBuildWord$$ViewBinder.InnerUnbinder<T> {
    private View view2131165480;

    private View view2131165513;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res,
        Resources.Theme theme) {
      super(target, finder, source, res, theme);
      View view;
      target.mWordRuPromptLayout = finder.findRequiredView(source, R.id.word_ru_prompt_layout, "field 'mWordRuPromptLayout'");
      target.mWordRuLayout = finder.findRequiredView(source, R.id.word_ru_layout, "field 'mWordRuLayout'");
      target.mPromptLayout = finder.findRequiredView(source, R.id.prompt_layout, "field 'mPromptLayout'");
      // A required lookup: the description string names the bound method in the error raised when
      // the view is missing from the layout.
      view = finder.findRequiredView(source, R.id.sound_btn, "method 'onSoundClick'");
      view2131165480 = view;
      // The debouncing listener drops rapid repeat taps, so a burst of taps plays the sound once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSoundClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.word_reset_btn, "method 'onResetClick'");
      view2131165513 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onResetClick();
        }
      });
    }

    @Override
    public void unbind() {
      // Takes a local reference before super.unbind() so the fields below can still be cleared
      // through it.
      T target = this.target;
      super.unbind();
      target.mWordRuPromptLayout = null;
      target.mWordRuLayout = null;
      target.mPromptLayout = null;

      // Removing the listeners stops the views from keeping the fragment reachable through the
      // anonymous listeners.
      view2131165480.setOnClickListener(null);
      view2131165480 = null;
      view2131165513.setOnClickListener(null);
      view2131165513 = null;
    }
  }
}
