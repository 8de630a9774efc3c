/*
 * Binds the video lesson layout to VideoLessonActivity. Five views go into fields, and four
 * buttons get debounced click listeners that call the matching activity methods. The start task
 * button is both a field and a click target, so its view is looked up once and then cast. Each
 * clickable view is kept in an InnerUnbinder field so unbind can remove its listener. unbind
 * clears the fields and the listeners in one pass and throws if called again.
 */
package com.dortaria.engster.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class VideoLessonActivity$$ViewBinder<T extends VideoLessonActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends VideoLessonActivity> implements Unbinder {
    protected T target;

    private View view2131296806;

    private View view2131296646;

    private View view2131296647;

    private View view2131296550;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mLessonTitle = finder.findRequiredViewAsType(source, R.id.lesson_title, "field 'mLessonTitle'", TextView.class);
      target.mPreviewImage = finder.findRequiredViewAsType(source, R.id.lesson_preview_image, "field 'mPreviewImage'", ImageView.class);
      target.mLessonDuration = finder.findRequiredViewAsType(source, R.id.lesson_duration, "field 'mLessonDuration'", TextView.class);
      // One lookup serves both the field and the click method, and the description names both, so
      // an error about a missing view covers each use.
      view = finder.findRequiredView(source, R.id.start_task_btn, "field 'mStartTaskButton' and method 'onStartTaskClick'");
      // castView checks that the view found is a Button before it is stored in mStartTaskButton.
      target.mStartTaskButton = finder.castView(view, R.id.start_task_btn, "field 'mStartTaskButton'");
      view2131296806 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onStartTaskClick(p0);
        }
      });
      target.mTestPercentView = finder.findRequiredViewAsType(source, R.id.lesson_test_percent, "field 'mTestPercentView'", TextView.class);
      // The precis, video and learn words buttons are only click targets, so no target field is
      // set for them.
      view = finder.findRequiredView(source, R.id.open_precis_btn, "method 'onPrecisClick'");
      view2131296646 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onPrecisClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.open_video_btn, "method 'onOpenVideoClick'");
      view2131296647 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onOpenVideoClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.learn_words_btn, "method 'onLearnWordsClick'");
      view2131296550 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onLearnWordsClick(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLessonTitle = null;
      target.mPreviewImage = null;
      target.mLessonDuration = null;
      target.mStartTaskButton = null;
      target.mTestPercentView = null;

      // Each listener holds target, and each button holds its listener, so the listeners are
      // removed before the view references are dropped.
      view2131296806.setOnClickListener(null);
      view2131296806 = null;
      view2131296646.setOnClickListener(null);
      view2131296646 = null;
      view2131296647.setOnClickListener(null);
      view2131296647 = null;
      view2131296550.setOnClickListener(null);
      view2131296550 = null;

      this.target = null;
    }
  }
}
