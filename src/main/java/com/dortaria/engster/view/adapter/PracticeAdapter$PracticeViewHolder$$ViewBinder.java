/*
 * Connects a PracticeAdapter.PracticeViewHolder to its row. bind takes the Resources from the
 * source's Context and passes them to InnerUnbinder. The InnerUnbinder constructor fills the
 * holder's title, subtitle, avatar, progress arc, lock icon and open button by id, sends
 * open-button clicks to onOpenClick, and reads the avatar size in pixels. unbind clears the view
 * fields and the click listener, and it throws if the bindings were already cleared.
 */
package com.dortaria.engster.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.ArcProgressView;
import com.dortaria.engster.view.widget.BezelImageView;

public class PracticeAdapter$PracticeViewHolder$$ViewBinder<T extends PracticeAdapter.PracticeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  protected static class InnerUnbinder<T extends PracticeAdapter.PracticeViewHolder> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.mOpenButton so unbind can remove the listener after the holder's
     * field has been nulled.
     */
    private View mOpenButtonView;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res) {
      this.target = target;

      target.mPracticeTitle = finder.findRequiredViewAsType(source, R.id.practice_title, "field 'mPracticeTitle'", TextView.class);
      target.mPracticeSubtitle = finder.findRequiredViewAsType(source, R.id.practice_subtitle, "field 'mPracticeSubtitle'", TextView.class);
      target.mPracticeThumb = finder.findRequiredViewAsType(source, R.id.practice_avatar_view, "field 'mPracticeThumb'", BezelImageView.class);
      target.mPracticeProgressView = finder.findRequiredViewAsType(source, R.id.practice_progress_view, "field 'mPracticeProgressView'", ArcProgressView.class);
      target.mLockIcon = finder.findRequiredViewAsType(source, R.id.lock_icon, "field 'mLockIcon'", ImageView.class);
      View view;
      // The holder declares mOpenButton as a plain View, so the found view is stored directly with
      // no cast, unlike the other fields.
      view = finder.findRequiredView(source, R.id.open_btn, "field 'mOpenButton' and method 'onOpenClick'");
      target.mOpenButton = view;
      mOpenButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onOpenClick(clickedView);
        }
      });
      // Pixel size the holder uses to resize the avatar image; it is an int rather than a view, so
      // unbind leaves it as is.
      target.mImageSize = res.getDimensionPixelSize(R.dimen.practice_avatar_size);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mPracticeTitle = null;
      target.mPracticeSubtitle = null;
      target.mPracticeThumb = null;
      target.mPracticeProgressView = null;
      target.mLockIcon = null;
      target.mOpenButton = null;

      mOpenButtonView.setOnClickListener(null);
      mOpenButtonView = null;

      this.target = null;
    }
  }
}
