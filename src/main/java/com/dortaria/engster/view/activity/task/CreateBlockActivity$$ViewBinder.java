/*
 * Connects a CreateBlockActivity to its layout views and resources and later disconnects it. bind
 * reads Resources from the source's context and hands them to InnerUnbinder, whose constructor
 * assigns every view field, attaches the cancel-button click handler and reads the page-margin
 * dimension. unbind reverses this by nulling the view fields and removing the click listener. It
 * may run only once: a second call finds the target cleared and throws.
 */
package com.dortaria.engster.view.activity.task;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.AlreadyKnowBar;
import com.dortaria.engster.view.widget.HorizontalProgressView;
import com.dortaria.engster.view.widget.StackViewPager;

public class CreateBlockActivity$$ViewBinder<T extends CreateBlockActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  protected static class InnerUnbinder<T extends CreateBlockActivity> implements Unbinder {
    protected T target;

    private View view2131296392;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res) {
      this.target = target;

      View view;
      // findRequiredView throws when the id is absent from the layout, and the quoted text names
      // the field in that error.
      target.mRootView = finder.findRequiredView(source, R.id.root_layout, "field 'mRootView'");
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", StackViewPager.class);
      target.mProgressView = finder.findRequiredViewAsType(source, R.id.create_block_progress_view, "field 'mProgressView'", HorizontalProgressView.class);
      target.mAlreadyKnowBar = finder.findRequiredViewAsType(source, R.id.already_know_bar, "field 'mAlreadyKnowBar'", AlreadyKnowBar.class);
      target.mEmptyView = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
      view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClick'");
      // The button is kept in a field so unbind can detach its listener after the target's own
      // fields are cleared.
      view2131296392 = view;
      // The debouncing listener forwards a click to onCancelClick, so rapid repeated taps do not
      // run the cancel logic several times in a row.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onCancelClick(clicked);
        }
      });

      // Only view fields are nulled in unbind; this pixel value stays on the target.
      target.mPageMargin = res.getDimensionPixelSize(R.dimen.spacing);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of silently
      // succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRootView = null;
      target.mViewPager = null;
      target.mProgressView = null;
      target.mAlreadyKnowBar = null;
      target.mEmptyView = null;

      view2131296392.setOnClickListener(null);
      view2131296392 = null;

      this.target = null;
    }
  }
}
