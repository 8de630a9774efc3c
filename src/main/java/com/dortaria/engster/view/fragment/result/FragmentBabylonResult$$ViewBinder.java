/*
 * Binds the views of a FragmentBabylonResult layout to its fields and wires three buttons to its
 * click handlers. It returns an Unbinder that undoes all of this. The InnerUnbinder constructor
 * does every lookup and sets every listener once. unbind clears the target's fields, detaches each
 * listener and drops the target, so a second unbind fails.
 */
package com.dortaria.engster.view.fragment.result;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.ExpandableIndicator;

public class FragmentBabylonResult$$ViewBinder<T extends FragmentBabylonResult> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the three clickable views so unbind can reach them. The play-again and
   * ratings buttons have no field on the target, so this is the only reference to them.
   */
  protected static class InnerUnbinder<T extends FragmentBabylonResult> implements Unbinder {
    protected T target;

    private View notGuessedBtnView;

    private View playAgainBtnView;

    private View ratingsBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws if the id is missing from source or the view has the wrong
      // type. The quoted text names the field or method in that error.
      target.mGuessedWordsCountView = finder.findRequiredViewAsType(source, R.id.guessed_words_count, "field 'mGuessedWordsCountView'", TextView.class);
      target.mScoreView = finder.findRequiredViewAsType(source, R.id.score_view, "field 'mScoreView'", TextView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      // The not-guessed button is both stored on the target and given a click handler, so one
      // lookup serves both.
      view = finder.findRequiredView(source, R.id.not_guessed_btn, "field 'mNotGuessedBtn' and method 'onWordsClick'");
      target.mNotGuessedBtn = view;
      notGuessedBtnView = view;
      // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
      // calls onWordsClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onWordsClick(p0);
        }
      });
      target.mExpandableIndicator = finder.findRequiredViewAsType(source, R.id.exp_indicator, "field 'mExpandableIndicator'", ExpandableIndicator.class);
      target.mBottomLayout = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
      target.mAchievedPointsView = finder.findRequiredViewAsType(source, R.id.achieved_points_view, "field 'mAchievedPointsView'", TextView.class);
      view = finder.findRequiredView(source, R.id.play_again_btn, "method 'onPlayAgainClick'");
      playAgainBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPlayAgainClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ratings_btn, "method 'onRatingsClick'");
      ratingsBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRatingsClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, and it throws here instead of failing on the null
      // views below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mGuessedWordsCountView = null;
      target.mScoreView = null;
      target.mRecyclerView = null;
      target.mNotGuessedBtn = null;
      target.mExpandableIndicator = null;
      target.mBottomLayout = null;
      target.mAchievedPointsView = null;

      // Listeners are removed before the references are dropped, so the views no longer point back
      // at the target.
      notGuessedBtnView.setOnClickListener(null);
      notGuessedBtnView = null;
      playAgainBtnView.setOnClickListener(null);
      playAgainBtnView = null;
      ratingsBtnView.setOnClickListener(null);
      ratingsBtnView = null;

      this.target = null;
    }
  }
}
