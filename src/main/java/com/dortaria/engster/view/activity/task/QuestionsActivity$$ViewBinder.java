/*
 * Binds the task-progress TextView of a QuestionsActivity and clears it on unbind; unbind may run
 * only once, and a second call throws because the target is already cleared.
 */
package com.dortaria.engster.view.activity.task;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class QuestionsActivity$$ViewBinder<T extends QuestionsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends QuestionsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Fails while binding if the layout has no view with this id or that view is not a TextView.
      target.mTaskProgress = finder.findRequiredViewAsType(source, R.id.task_progress_view, "field 'mTaskProgress'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTaskProgress = null;

      this.target = null;
    }
  }
}
