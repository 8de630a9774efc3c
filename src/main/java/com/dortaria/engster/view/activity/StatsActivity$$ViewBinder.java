/*
 * ButterKnife binder that looks up StatsActivity's tab, pager, coordinator and header views in the
 * inflated layout and reads the action bar size in pixels. bind creates an InnerUnbinder whose
 * constructor does all the lookups; unbind later clears the view fields. A required view that is
 * missing makes the Finder fail, and the quoted field name is used in that error.
 */
package com.dortaria.engster.view.activity;

import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dortaria.engster.R;

public class StatsActivity$$ViewBinder<T extends StatsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Resources come from the source's context so the dimension can be resolved while binding.
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  protected static class InnerUnbinder<T extends StatsActivity> implements Unbinder {
    protected T target;


    protected InnerUnbinder(T target, Finder finder, Object source, Resources res) {
      this.target = target;

      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
      target.mCoordinatorLayout = finder.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
      target.mCoordinatorListenerView = finder.findRequiredView(source, R.id.coordinator_listener, "field 'mCoordinatorListenerView'");
      target.mCollapsingToolbarLayout = finder.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
      target.mHeaderContainer = finder.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderContainer'", ViewGroup.class);

      // This is a resource value rather than a view, so unbind leaves it as it is.
      target.mActionBarSize = res.getDimensionPixelSize(R.dimen.actionBarSize);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTabLayout = null;
      target.mViewPager = null;
      target.mCoordinatorLayout = null;
      target.mCoordinatorListenerView = null;
      target.mCollapsingToolbarLayout = null;
      target.mHeaderContainer = null;

      // Dropping the target reference lets the activity be collected after unbinding.
      this.target = null;
    }
  }
}
