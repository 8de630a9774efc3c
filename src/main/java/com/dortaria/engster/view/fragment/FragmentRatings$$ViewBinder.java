/*
 * Connects FragmentRatings's view fields and two click handlers to views found under a source
 * object, and later undoes that. bind reads Resources from the finder's context so that the
 * constructor can also resolve a pixel dimension. InnerUnbinder keeps the target and the two
 * clickable views so that unbind can detach their listeners. unbind works once; calling it again
 * throws IllegalStateException.
 */
package com.dortaria.engster.view.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.RatingView;

public class FragmentRatings$$ViewBinder<T extends FragmentRatings> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  /** Simple unbinder that has no down-cast. */
  protected static class InnerUnbinder<T extends FragmentRatings> implements Unbinder {
    protected T target;

    private View view2131296622;

    private View view2131296575;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res) {
      this.target = target;

      View view;
      // Each required lookup throws if the id is missing from the source; the quoted description
      // names the field in that error.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      target.mProgressView = finder.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", ProgressBar.class);
      target.mAuthPanel = finder.findRequiredView(source, R.id.layout_rating_auth_panel, "field 'mAuthPanel'");
      // One view serves both the mMyRatingView field and the onMyRatingClick handler, so it is
      // looked up once, cast for the field, and kept in view2131296622 so unbind can remove its
      // listener.
      view = finder.findRequiredView(source, R.id.my_rating_view, "field 'mMyRatingView' and method 'onMyRatingClick'");
      target.mMyRatingView = (RatingView) finder.castView(view, R.id.my_rating_view, "field 'mMyRatingView'");
      view2131296622 = view;
      // Butter Knife's debouncing listener drops a second click that arrives before the first has
      // been handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onMyRatingClick(p0);
        }
      });
      target.mBottomPanel = finder.findRequiredView(source, R.id.bottomPanel, "field 'mBottomPanel'");
      // The login button is bound only for its click handler and is kept in view2131296575; the
      // fragment has no field for it.
      view = finder.findRequiredView(source, R.id.login_btn, "method 'onLoginClick'");
      view2131296575 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onLoginClick(p0);
        }
      });
      // The dimension is resolved once, at bind time, as whole pixels.
      target.mAuthPanelHeight = res.getDimensionPixelSize(R.dimen.actionBarSize);
    }

    @Override public void unbind() {
      T target = this.target;
      // Because target is set to null at the end, a second unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;
      target.mProgressView = null;
      target.mAuthPanel = null;
      target.mMyRatingView = null;
      target.mBottomPanel = null;

      // Listeners are cleared before the view references are dropped, so the views no longer call
      // back into the fragment.
      view2131296622.setOnClickListener(null);
      view2131296622 = null;
      view2131296575.setOnClickListener(null);
      view2131296575 = null;

      this.target = null;
    }
  }
}
