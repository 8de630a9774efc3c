/*
 * Connects a BabylonActivity to its layout. bind returns an InnerUnbinder whose constructor looks
 * up each required view through the Finder and stores eight of them in the activity's fields. It
 * also attaches debouncing click listeners that forward to onPromptClick, onExitClick and
 * onResetWordClick. The unbinder keeps its own references to the three clickable views so that
 * unbind can detach their listeners later. unbind clears the activity's fields, removes the
 * listeners and then drops the target, so a second call throws.
 */
package com.dortaria.engster.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.BabylonGameView;
import com.dortaria.engster.view.widget.BabylonGridLayout;

public class BabylonActivity$$ViewBinder<T extends com.dortaria.engster.view.activity.BabylonActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a new unbinder with its own view references, so undoing one binding does
    // not depend on any other.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dortaria.engster.view.activity.BabylonActivity> implements Unbinder {
    protected T target;

    /**
     * These three fields exist only so unbind can detach the click listeners. The prompt layout is
     * also stored in the activity's mPromptLayout, but the exit and reset buttons are kept nowhere
     * else.
     */
    private View view2131296706;

    private View view2131296369;

    private View view2131296913;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mLevelView = finder.findRequiredViewAsType(source, R.id.level_view, "field 'mLevelView'", TextView.class);
      target.mTimerView = finder.findRequiredViewAsType(source, R.id.timer_view, "field 'mTimerView'", TextView.class);
      target.mPointsView = finder.findRequiredViewAsType(source, R.id.points_view, "field 'mPointsView'", TextView.class);
      target.mTitleView = finder.findRequiredViewAsType(source, R.id.babylon_title, "field 'mTitleView'", TextView.class);
      target.mPromptCountView = finder.findRequiredViewAsType(source, R.id.prompt_count, "field 'mPromptCountView'", TextView.class);
      // The untyped lookup is used because mPromptLayout is declared as a plain View. The
      // description string names both the field and the click method for the Finder's error when
      // the view is absent.
      view = finder.findRequiredView(source, R.id.prompt_layout, "field 'mPromptLayout' and method 'onPromptClick'");
      target.mPromptLayout = view;
      view2131296706 = view;
      // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
      // handled, so a double tap runs the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPromptClick(p0);
        }
      });
      target.mGridLayout = finder.findRequiredViewAsType(source, R.id.babylon_grid_layout, "field 'mGridLayout'", BabylonGridLayout.class);
      target.mGameView = finder.findRequiredViewAsType(source, R.id.babylon_game_layout, "field 'mGameView'", BabylonGameView.class);
      view = finder.findRequiredView(source, R.id.babylon_exit_btn, "method 'onExitClick'");
      view2131296369 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onExitClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.word_reset_btn, "method 'onResetWordClick'");
      view2131296913 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onResetWordClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call fails here rather than
      // reaching setOnClickListener on null references.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLevelView = null;
      target.mTimerView = null;
      target.mPointsView = null;
      target.mTitleView = null;
      target.mPromptCountView = null;
      target.mPromptLayout = null;
      target.mGridLayout = null;
      target.mGameView = null;

      // The listeners are removed through the unbinder's own references, which still hold the
      // views after the activity's fields have been nulled.
      view2131296706.setOnClickListener(null);
      view2131296706 = null;
      view2131296369.setOnClickListener(null);
      view2131296369 = null;
      view2131296913.setOnClickListener(null);
      view2131296913 = null;

      this.target = null;
    }
  }
}
