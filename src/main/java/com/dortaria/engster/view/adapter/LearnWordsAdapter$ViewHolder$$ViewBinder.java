/*
 * Connects a LearnWordsAdapter.ViewHolder to its row layout. bind returns an InnerUnbinder whose
 * constructor finds the title, subtitle, learn button and already-learned label by id and stores
 * them in the holder's fields. The same constructor sends learn-button clicks to onLearnBtnClick.
 * unbind undoes this by nulling those fields and removing the click listener, and it works once
 * per binding because it also clears its target.
 */
package com.dortaria.engster.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class LearnWordsAdapter$ViewHolder$$ViewBinder<T extends LearnWordsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LearnWordsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.mLearnBtn so unbind can still reach the same view to detach its
     * listener after the holder's field is nulled.
     */
    private View mLearnBtnView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTitle = finder.findRequiredViewAsType(source, R.id.word_title, "field 'mTitle'", TextView.class);
      target.mSubtitle = finder.findRequiredViewAsType(source, R.id.word_subtitle, "field 'mSubtitle'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.learn_btn, "field 'mLearnBtn' and method 'onLearnBtnClick'");
      target.mLearnBtn = finder.castView(view, R.id.learn_btn, "field 'mLearnBtn'");
      mLearnBtnView = view;
      // Each click is handed to the holder, which reads the Word from the button's tag;
      // DebouncingOnClickListener filters out repeated rapid clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onLearnBtnClick(clickedView);
        }
      });
      target.mAlreadyLearnView = finder.findRequiredViewAsType(source, R.id.already_learn, "field 'mAlreadyLearnView'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind the target is null, so a second call throws rather than touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mSubtitle = null;
      target.mLearnBtn = null;
      target.mAlreadyLearnView = null;

      mLearnBtnView.setOnClickListener(null);
      mLearnBtnView = null;

      this.target = null;
    }
  }
}
