/*
 * Wires a lesson row's views, click handler and thumbnail dimensions into a LessonViewHolder, and
 * undoes that wiring on request. bind looks up the context's Resources once and hands everything
 * to InnerUnbinder. Its constructor assigns each annotated field from the row view, attaches a
 * click listener that forwards to onOpenClick, and reads two pixel sizes. unbind nulls the view
 * fields, detaches the listener and clears its own target reference. It may run only once per
 * binding.
 */
package com.dortaria.engster.view.adapter;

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

public class VideoLessonsAdapter$LessonViewHolder$$ViewBinder<T extends VideoLessonsAdapter.LessonViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The resources are fetched here so the constructor can resolve the two thumbnail dimensions
    // without a second context lookup.
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  protected static class InnerUnbinder<T extends VideoLessonsAdapter.LessonViewHolder> implements Unbinder {
    protected T target;

    private View openButton;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res) {
      this.target = target;

      View view;
      // Each required lookup fails with the quoted field description if the id is absent or the
      // view has the wrong type. A layout change therefore surfaces at bind time, not as a later
      // null.
      target.mLessonTitle = finder.findRequiredViewAsType(source, R.id.lesson_id, "field 'mLessonTitle'", TextView.class);
      target.mLessonSubtitle = finder.findRequiredViewAsType(source, R.id.lesson_title, "field 'mLessonSubtitle'", TextView.class);
      target.mLessonProgress = finder.findRequiredViewAsType(source, R.id.lesson_progress_view, "field 'mLessonProgress'", ArcProgressView.class);
      target.mLessonThumb = finder.findRequiredViewAsType(source, R.id.lesson_video_thumb, "field 'mLessonThumb'", BezelImageView.class);
      view = finder.findRequiredView(source, R.id.open_btn, "field 'mOpenButton' and method 'onOpenClick'");
      target.mOpenButton = view;
      // The button is kept separately because unbind clears target.mOpenButton but still needs the
      // view to remove its listener.
      openButton = view;
      // The debouncing listener drops clicks that arrive before it re-arms, so a rapid double tap
      // calls onOpenClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOpenClick(p0);
        }
      });
      target.mPlayIcon = finder.findRequiredViewAsType(source, R.id.play_icon, "field 'mPlayIcon'", ImageView.class);
      // These are plain ints, not views, so unbind leaves them in place.
      target.mThumbWidth = res.getDimensionPixelSize(R.dimen.lesson_list_thumb_width);
      target.mThumbHeight = res.getDimensionPixelSize(R.dimen.lesson_list_thumb_height);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or an unbind after a failed one, throws here instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLessonTitle = null;
      target.mLessonSubtitle = null;
      target.mLessonProgress = null;
      target.mLessonThumb = null;
      target.mOpenButton = null;
      target.mPlayIcon = null;

      // Removing the listener breaks the button's reference to the anonymous listener, which holds
      // the target.
      openButton.setOnClickListener(null);
      openButton = null;

      this.target = null;
    }
  }
}
