/*
 * Connects AchievementActivity's views and click handler after the parent binder has wired the
 * optional close button. The constructor fills the three view fields and routes clicks on the
 * achievement layout to onAchieveClick. unbind() clears them again, and a second unbind throws.
 */
package com.dortaria.engster.view.activity;

import android.view.View;

import com.dortaria.engster.R;

public class AchievementActivity$$ViewBinder<T extends com.dortaria.engster.view.activity.AchievementActivity> extends com.dortaria.engster.view.activity.ActionCloseActivity$$ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    return new AchievementActivity$$ViewBinder.InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dortaria.engster.view.activity.AchievementActivity> extends ActionCloseActivity$$ViewBinder.InnerUnbinder<T> {
    private View view2131558433;

    /**
     * Calling super first stores target and binds the close button, and unbind relies on both.
     * Each required lookup throws when its view is missing from the layout.
     */
    protected InnerUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
      super(target, finder, source);

      target.mAchievedTitle = finder.findRequiredViewAsType(source, R.id.achieved_title, "field 'mAchievedTitle'", android.widget.TextView.class);
      target.mAchieveIcon = finder.findRequiredViewAsType(source, R.id.achieve_icon, "field 'mAchieveIcon'", android.widget.ImageView.class);
      target.mAchieveLabel = finder.findRequiredViewAsType(source, R.id.achieve_label, "field 'mAchieveLabel'", android.widget.TextView.class);
      view2131558433 = finder.findRequiredView(source, R.id.achieve_layout, "method 'onAchieveClick'");
      // The debouncing listener ignores clicks that arrive right after an accepted one, so a
      // double tap does not call onAchieveClick twice.
      view2131558433.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onAchieveClick(p0);
        }
      });
    }

    @Override public void unbind() {
      // Read into a local before super.unbind(), which nulls this.target, so the fields below can
      // still be cleared.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      super.unbind();
      target.mAchievedTitle = null;
      target.mAchieveIcon = null;
      target.mAchieveLabel = null;

      view2131558433.setOnClickListener(null);
      view2131558433 = null;
    }
  }
}
