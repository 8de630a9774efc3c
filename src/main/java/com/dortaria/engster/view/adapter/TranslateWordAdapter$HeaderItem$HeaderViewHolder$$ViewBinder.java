/*
 * Connects the header row's views to HeaderViewHolder through Butter Knife. bind creates an
 * InnerUnbinder, whose constructor finds each view, stores it in the holder's fields and wires the
 * editor action and both button clicks to the holder's methods. unbind reverses this by clearing
 * the fields and removing the listeners, and the unbinder can be used only once.
 */
package com.dortaria.engster.view.adapter;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class TranslateWordAdapter$HeaderItem$HeaderViewHolder$$ViewBinder<T extends TranslateWordAdapter.HeaderItem.HeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TranslateWordAdapter.HeaderItem.HeaderViewHolder> implements Unbinder {
    protected T target;

    /**
     * The three view fields keep the views that received listeners, so unbind can detach those
     * listeners after the holder's own fields have been set to null.
     */
    private View view2131296908;

    private View view2131296900;

    private View view2131296418;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with the quoted description when the layout lacks this id, and
      // castView fails in the same way when the view is not an AutoCompleteTextView.
      view = finder.findRequiredView(source, R.id.word_edit_text, "field 'mWordEditText' and method 'OnEditorAction'");
      target.mWordEditText = (AutoCompleteTextView) finder.castView(view, R.id.word_edit_text, "field 'mWordEditText'");
      view2131296908 = view;
      ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          // The holder's boolean result is passed straight back, so the keyboard action is
          // consumed only when the holder returns true.
          return target.OnEditorAction(p0, p1, p2);
        }
      });
      target.mHintView = finder.findRequiredViewAsType(source, R.id.hint, "field 'mHintView'", TextView.class);
      target.mWordListTitle = finder.findRequiredViewAsType(source, R.id.word_list_title, "field 'mWordListTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.voice_btn, "field 'mVoiceButton' and method 'onVoiceClick'");
      target.mVoiceButton = view;
      view2131296900 = view;
      // DebouncingOnClickListener collapses rapid repeated clicks into one call to doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onVoiceClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.clear_btn, "field 'mClearButton' and method 'onClearBtnClick'");
      target.mClearButton = view;
      view2131296418 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClearBtnClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, because the last step below clears
      // it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing these fields stops the holder from keeping references to the inflated views.
      target.mWordEditText = null;
      target.mHintView = null;
      target.mWordListTitle = null;
      target.mVoiceButton = null;
      target.mClearButton = null;

      ((TextView) view2131296908).setOnEditorActionListener(null);
      view2131296908 = null;
      view2131296900.setOnClickListener(null);
      view2131296900 = null;
      view2131296418.setOnClickListener(null);
      view2131296418 = null;

      // Clearing target last means a failure part way through leaves it set, so unbind is not yet
      // counted as finished.
      this.target = null;
    }
  }
}
