/*
 * Connects a word row's views to WordViewHolder through Butter Knife. The InnerUnbinder
 * constructor fills the word text and learn button fields and sends learn button clicks to
 * onLearnClick. unbind clears both fields and removes the click listener, and a second call
 * throws.
 */
package com.dortaria.engster.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class TranslateWordAdapter$WordItem$WordViewHolder$$ViewBinder<T extends TranslateWordAdapter.WordItem.WordViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TranslateWordAdapter.WordItem.WordViewHolder> implements Unbinder {
    protected T target;

    private View view2131296549;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mWordView = finder.findRequiredViewAsType(source, R.id.word_text_view, "field 'mWordView'", TextView.class);
      // The learn button is looked up as a plain View first, so it can receive the click listener,
      // and is then cast to Button for the field.
      view = finder.findRequiredView(source, R.id.learn_btn, "field 'mLearnBtn' and method 'onLearnClick'");
      target.mLearnBtn = (Button) finder.castView(view, R.id.learn_btn, "field 'mLearnBtn'");
      // The button is kept here so unbind can remove its listener even after mLearnBtn has been
      // set to null.
      view2131296549 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLearnClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mWordView = null;
      target.mLearnBtn = null;

      // The listener is removed before the reference is dropped, so the button no longer calls
      // back into the holder.
      view2131296549.setOnClickListener(null);
      view2131296549 = null;

      this.target = null;
    }
  }
}
