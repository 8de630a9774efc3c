/*
 * ButterKnife binder for ThemeCardsActivity that finds the tab layout, recycler view and play
 * button, and routes play button clicks to onPlayBtnClick. The constructor does every lookup and
 * wires the listener; unbind clears the fields and detaches the listener. A required view missing
 * from the layout makes the Finder fail, naming the field in the error.
 */
package com.dortaria.engster.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dortaria.engster.R;

public class ThemeCardsActivity$$ViewBinder<T extends ThemeCardsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ThemeCardsActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove the click listener even after target.mPlayBtn has been cleared.
     */
    private View playBtnView;


    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      // The description names both the field and the method, so a lookup error shows every binding
      // that relies on this view.
      View view = finder.findRequiredView(source, R.id.play_btn, "field 'mPlayBtn' and method 'onPlayBtnClick'");
      target.mPlayBtn = (FloatingActionButton) finder.castView(view, R.id.play_btn, "field 'mPlayBtn'");
      this.playBtnView = view;
      // The debouncing listener ignores rapid repeat clicks, so one tap triggers onPlayBtnClick
      // only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPlayBtnClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTabLayout = null;
      target.mRecyclerView = null;
      target.mPlayBtn = null;

      // The listener is removed so the view no longer holds a reference to the target through the
      // anonymous class.
      playBtnView.setOnClickListener(null);
      playBtnView = null;

      this.target = null;
    }
  }
}
