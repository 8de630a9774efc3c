/*
 * Binds TaskWelcomeActivity's views and click handlers with ButterKnife. bind creates an
 * InnerUnbinder, whose constructor looks up the three text views and the start button as required
 * views. It attaches a debounced click listener to the start button, and one to the start-another
 * button only if that button exists. unbind undoes all of this exactly once, and a null target
 * marks the bindings as already cleared.
 */
package com.dortaria.engster.view.activity.task;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class TaskWelcomeActivity$$ViewBinder<T extends com.dortaria.engster.view.activity.task.TaskWelcomeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dortaria.engster.view.activity.task.TaskWelcomeActivity> implements Unbinder {
    protected T target;

    /**
     * The views that carry listeners are kept here so that unbind can detach them even after the
     * target's fields are nulled.
     */
    private View startTaskView;

    private View startAnotherTaskView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Required lookups fail with the quoted field description when an id is missing or has the
      // wrong type, so the inflated layout must contain these ids.
      target.mTitleView = finder.findRequiredViewAsType(source, R.id.task_title, "field 'mTitleView'", TextView.class);
      target.mTypeView = finder.findRequiredViewAsType(source, R.id.task_type, "field 'mTypeView'", TextView.class);
      target.mDescriptionView = finder.findRequiredViewAsType(source, R.id.task_description, "field 'mDescriptionView'", TextView.class);
      // The start button is found once and then cast, so a single lookup serves both the field and
      // the click handler.
      view = finder.findRequiredView(source, R.id.start_task_btn, "field 'mStartTaskButton' and method 'onStartTaskClick'");
      target.mStartTaskButton = (Button) finder.castView(view, R.id.start_task_btn, "field 'mStartTaskButton'");
      startTaskView = view;
      // The debouncing listener ignores rapid repeat clicks, so one burst of taps calls
      // onStartTaskClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onStartTaskClick(p0);
        }
      });
      // the "start another task" button exists only in some layouts
      view = finder.findOptionalView(source, R.id.start_another_task_btn);
      // With no such view in the layout, the field stays null and unbind skips it.
      if (view != null) {
        startAnotherTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onStartAnotherTaskClick(p0);
          }
        });
      }
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call to unbind throws instead of clearing anything twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleView = null;
      target.mTypeView = null;
      target.mDescriptionView = null;
      target.mStartTaskButton = null;

      // startTaskView is always set once construction succeeds, because its lookup is required.
      startTaskView.setOnClickListener(null);
      startTaskView = null;
      if (startAnotherTaskView != null) {
        startAnotherTaskView.setOnClickListener(null);
        startAnotherTaskView = null;
      }

      // Clearing the target last is what marks this unbinder as used.
      this.target = null;
    }
  }
}
