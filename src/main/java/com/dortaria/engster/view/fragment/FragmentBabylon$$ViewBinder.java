/*
 * Connects FragmentBabylon to its layout: it stores the required game view in the fragment and
 * wires the rating and play buttons to onRatingClick and onPlayClick. The button views are kept in
 * fields so unbind can remove their listeners and drop every reference into the layout.
 */
package com.dortaria.engster.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.BabylonGameView;

public class FragmentBabylon$$ViewBinder<T extends FragmentBabylon> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FragmentBabylon> implements Unbinder {
    protected T target;

    /**
     * Holds the rating button found below so unbind can clear its listener.
     */
    private View view2131296713;

    /**
     * Holds the play button for the same reason.
     */
    private View view2131296667;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mBabylonGameView = finder.findRequiredViewAsType(source, R.id.babylon_game_view, "field 'mBabylonGameView'", BabylonGameView.class);
      View view;
      view = finder.findRequiredView(source, R.id.rating_btn, "method 'onRatingClick'");
      view2131296713 = view;
      // DebouncingOnClickListener filters rapid repeated clicks before calling the fragment's
      // handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onRatingClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.play_btn, "method 'onPlayClick'");
      view2131296667 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onPlayClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, since the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBabylonGameView = null;

      view2131296713.setOnClickListener(null);
      view2131296713 = null;
      view2131296667.setOnClickListener(null);
      view2131296667 = null;

      this.target = null;
    }
  }
}
