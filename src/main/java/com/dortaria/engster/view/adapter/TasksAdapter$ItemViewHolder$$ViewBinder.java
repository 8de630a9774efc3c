/*
 * Fills the four view fields of a TasksAdapter.ItemViewHolder and clears them again. bind returns
 * an InnerUnbinder. Its constructor finds each view by id in the source and stores it in the
 * matching holder field. unbind nulls those same fields and drops the holder, so it can run only
 * once.
 */
package com.dortaria.engster.view.adapter;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.RepeatBlockProgressView;

public class TasksAdapter$ItemViewHolder$$ViewBinder<T extends TasksAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TasksAdapter.ItemViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
      // field name is what it reports then.
      target.mTaskButton = finder.findRequiredViewAsType(source, R.id.start_task_btn, "field 'mTaskButton'", Button.class);
      target.mTaskTitleView = finder.findRequiredViewAsType(source, R.id.task_title, "field 'mTaskTitleView'", TextView.class);
      target.mTaskTypeView = finder.findRequiredViewAsType(source, R.id.task_type, "field 'mTaskTypeView'", TextView.class);
      target.mRepeatBlockProgressView = finder.findRequiredViewAsType(source, R.id.repeat_progress_view, "field 'mRepeatBlockProgressView'", RepeatBlockProgressView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The target is set to null at the end of unbind, so a second call lands here and throws
      // instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTaskButton = null;
      target.mTaskTitleView = null;
      target.mTaskTypeView = null;
      target.mRepeatBlockProgressView = null;

      this.target = null;
    }
  }
}
