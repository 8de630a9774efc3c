/*
 * Binds MainActivity's drawer, navigation bar and tab layout fields to views found by id in the
 * given source, through the Finder. The returned unbinder keeps the target so unbind can set those
 * three fields back to null. A second unbind call throws, because the first call clears the
 * target.
 */
package com.dortaria.engster.view.activity;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.NavigationBar;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // "Required" lookup: the finder throws, naming the quoted field in its message, if the id is
      // absent or the view has another type. Setup therefore stops at the first missing view.
      target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
      target.mNavigationBar = finder.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
      // The target is cleared at the end of unbind, so this check makes a second call fail loudly
      // instead of writing to a null reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mDrawerLayout = null;
      target.mNavigationBar = null;
      target.mTabLayout = null;

      target = null;
    }
  }
}
