/*
 * Binds FragmentStatus's eight view fields from a view hierarchy. There are two containers, one
 * for the regular status and one for the premium status, and each has three progress widgets for
 * words, grammar tests and practices. The InnerUnbinder constructor writes directly into the
 * target's package-private fields. unbind nulls the same eight fields, so the fragment holds no
 * view references after teardown; calling it twice throws.
 */
package com.dortaria.engster.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.StatusProgressPremiumView;
import com.dortaria.engster.view.widget.StatusProgressView;

public class FragmentStatus$$ViewBinder<T extends FragmentStatus> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FragmentStatus> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups: if any of the eight ids is missing from the layout, binding fails
      // immediately.
      target.mStatusLayout = finder.findRequiredView(source, R.id.status_layout, "field 'mStatusLayout'");
      // The typed lookup also checks that the view is a StatusProgressView. The "test" fields map
      // to the grammar_progress ids.
      target.mWordsProgressView = finder.findRequiredViewAsType(source, R.id.words_progress, "field 'mWordsProgressView'", StatusProgressView.class);
      target.mTestProgressView = finder.findRequiredViewAsType(source, R.id.grammar_progress, "field 'mTestProgressView'", StatusProgressView.class);
      target.mPracticeProgressView = finder.findRequiredViewAsType(source, R.id.practice_progress, "field 'mPracticeProgressView'", StatusProgressView.class);
      // Premium widgets are bound alongside the regular ones, so both sets exist no matter which
      // one is visible.
      target.mStatusPremiumLayout = finder.findRequiredView(source, R.id.status_premium_layout, "field 'mStatusPremiumLayout'");
      target.mWordsProgressPremiumView = finder.findRequiredViewAsType(source, R.id.words_progress_premium, "field 'mWordsProgressPremiumView'", StatusProgressPremiumView.class);
      target.mTestProgressPremiumView = finder.findRequiredViewAsType(source, R.id.grammar_progress_premium, "field 'mTestProgressPremiumView'", StatusProgressPremiumView.class);
      target.mPracticeProgressPremiumView = finder.findRequiredViewAsType(source, R.id.practice_progress_premium, "field 'mPracticeProgressPremiumView'", StatusProgressPremiumView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The state is read into a local first; a null target means bindings were already cleared,
      // so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mStatusLayout = null;
      target.mWordsProgressView = null;
      target.mTestProgressView = null;
      target.mPracticeProgressView = null;
      target.mStatusPremiumLayout = null;
      target.mWordsProgressPremiumView = null;
      target.mTestProgressPremiumView = null;
      target.mPracticeProgressPremiumView = null;

      // The target is cleared last; this is what the null check above uses to detect a repeated
      // unbind.
      this.target = null;
    }
  }
}
