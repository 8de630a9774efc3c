/*
 * Wires FragmentCreateBlockWord to its layout. Unlike the other binders here, bind passes no
 * resources or theme, because no colors are resolved. The constructor fills the three text views
 * and the image. For the example, sound and info views it stores each view and routes its clicks.
 * The learn button gets only a click route and no field. unbind nulls the seven fields, detaches
 * all four listeners and drops the target, so calling it again throws.
 */
package com.dortaria.engster.view.fragment.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class FragmentCreateBlockWord$$ViewBinder<T extends FragmentCreateBlockWord> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  /**
   * Four view fields hold every clicked view, including the learn button, which has no fragment
   * field, so each listener can be removed.
   */
  protected static class InnerUnbinder<T extends FragmentCreateBlockWord> implements Unbinder {
    protected T target;

    private View view2131165331;

    private View view2131165381;

    private View view2131165457;

    private View view2131165302;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mEnWordView = finder.findRequiredViewAsType(source, R.id.word_en, "field 'mEnWordView'", TextView.class);
      target.mTranscriptionView = finder.findRequiredViewAsType(source, R.id.word_transcription, "field 'mTranscriptionView'", TextView.class);
      target.mRuWordView = finder.findRequiredViewAsType(source, R.id.word_ru, "field 'mRuWordView'", TextView.class);
      // The example view is both a field and a click target; the description names both for the
      // missing-view error.
      view = finder.findRequiredView(source, R.id.word_example, "field 'mExampleView' and method 'onExampleClick'");
      target.mExampleView = finder.castView(view, R.id.word_example, "field 'mExampleView'");
      view2131165331 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onExampleClick(p0);
        }
      });
      target.mWordImageView = finder.findRequiredViewAsType(source, R.id.word_image, "field 'mWordImageView'", ImageView.class);
      view = finder.findRequiredView(source, R.id.sound_btn, "field 'mSoundBtn' and method 'onSoundBtnClick'");
      // Stored without a cast because the field is a plain View.
      target.mSoundBtn = view;
      view2131165457 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSoundBtnClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.info_btn, "field 'mInfoBtn' and method 'onInfoBtnClick'");
      target.mInfoBtn = view;
      view2131165381 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onInfoBtnClick(p0);
        }
      });
      // Taps on the learn button reach onAddToPlanClick, which passes the word to the host's
      // callback.
      view = finder.findRequiredView(source, R.id.learn_btn, "method 'onAddToPlanClick'");
      view2131165302 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAddToPlanClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would find the listener fields already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mEnWordView = null;
      target.mTranscriptionView = null;
      target.mRuWordView = null;
      target.mExampleView = null;
      target.mWordImageView = null;
      target.mSoundBtn = null;
      target.mInfoBtn = null;

      view2131165331.setOnClickListener(null);
      view2131165331 = null;
      view2131165457.setOnClickListener(null);
      view2131165457 = null;
      view2131165381.setOnClickListener(null);
      view2131165381 = null;
      view2131165302.setOnClickListener(null);
      view2131165302 = null;

      this.target = null;
    }
  }
}
