/*
 * Wires the expanded info row of a card into a CardsAdapter.InfoViewHolder. bind creates an
 * InnerUnbinder whose constructor looks up each required view in source and stores it on the
 * holder's fields. It also attaches debounced click listeners that forward to onCardExampleClick,
 * onCardSoundClick and onCardHelpClick. The unbinder keeps its own references to the three
 * clickable views so unbind can detach their listeners after it nulls the holder fields. unbind
 * can run once; a second call throws because target is already null.
 */
package com.dortaria.engster.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class CardsAdapter$InfoViewHolder$$ViewBinder<T extends CardsAdapter.InfoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CardsAdapter.InfoViewHolder> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the holder's field so unbind can still reach this view to clear its listener
     * after the holder fields are set to null.
     */
    private View cardExampleView;

    private View cardSoundButton;

    private View cardInfoButton;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mCardTranslationView = finder.findRequiredViewAsType(source, R.id.card_translation, "field 'mCardTranslationView'", TextView.class);
      View view;
      // One lookup feeds both the field and the click handler; the description string names both
      // uses in the error reported when the id is missing from the layout.
      view = finder.findRequiredView(source, R.id.card_example, "field 'mCardExampleView' and method 'onCardExampleClick'");
      target.mCardExampleView = finder.castView(view, R.id.card_example, "field 'mCardExampleView'");
      cardExampleView = view;
      // The holder's handler runs through doClick, so repeated taps are filtered by the debouncing
      // listener before they reach the holder.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCardExampleClick(p0);
        }
      });
      target.mCardImage = finder.findRequiredViewAsType(source, R.id.card_image, "field 'mCardImage'", ImageView.class);
      view = finder.findRequiredView(source, R.id.card_sound_btn, "field 'mCardSoundButton' and method 'onCardSoundClick'");
      target.mCardSoundButton = view;
      cardSoundButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCardSoundClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.card_info_btn, "field 'mCardInfoButton' and method 'onCardHelpClick'");
      target.mCardInfoButton = view;
      cardInfoButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCardHelpClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks a binding that is already cleared, because the last step of unbind
      // sets it to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mCardTranslationView = null;
      target.mCardExampleView = null;
      target.mCardImage = null;
      target.mCardSoundButton = null;
      target.mCardInfoButton = null;

      // Removing the listeners drops the anonymous classes, which capture target, from the views.
      cardExampleView.setOnClickListener(null);
      cardExampleView = null;

      cardSoundButton.setOnClickListener(null);
      cardSoundButton = null;

      cardInfoButton.setOnClickListener(null);
      cardInfoButton = null;

      this.target = null;
    }
  }
}
