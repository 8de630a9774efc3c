/*
 * Binds the collapsed card row of CardsAdapter.ViewHolder. bind first reads the context from
 * source so the InnerUnbinder constructor can also resolve resources. The constructor then fills
 * the title, repeat count, learned label, sound button and divider fields, and hooks the sound
 * button to onSoundClick. It also loads the expanded background color and the spacing dimension
 * into the holder. unbind nulls the view fields and detaches the sound button listener, but it
 * leaves the two int values as they are.
 */
package com.dortaria.engster.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class CardsAdapter$ViewHolder$$ViewBinder<T extends CardsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Resources and theme come from the row's own context, so colors resolve against the theme
    // that inflated the views.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends CardsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * The only clickable view here; it is kept so unbind can remove its listener after the
     * holder's field is cleared.
     */
    private View soundButton;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      target.mCardTitleView = finder.findRequiredViewAsType(source, R.id.card_title, "field 'mCardTitleView'", TextView.class);
      target.mRepeatCountLayout = finder.findRequiredView(source, R.id.repeat_count_layout, "field 'mRepeatCountLayout'");
      target.mRepeatCountView = finder.findRequiredViewAsType(source, R.id.repeat_count, "field 'mRepeatCountView'", TextView.class);
      target.mLearnedView = finder.findRequiredViewAsType(source, R.id.learned_view, "field 'mLearnedView'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.sound_btn, "field 'mSoundBtn' and method 'onSoundClick'");
      target.mSoundBtn = view;
      soundButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSoundClick(p0);
        }
      });
      target.mTopDivider = finder.findRequiredView(source, R.id.top_divider, "field 'mTopDivider'");
      target.mBotDivider = finder.findRequiredView(source, R.id.bot_divider, "field 'mBotDivider'");

      // The theme is passed so a theme-dependent color resource resolves. The holder's collapsed
      // color is not set here and keeps its own initial value.
      target.mColorExpanded = Utils.getColor(res, theme, R.color.colorExpandedBackground);
      target.mDividerSpacing = res.getDimensionPixelSize(R.dimen.spacing);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, since target is null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mCardTitleView = null;
      target.mRepeatCountLayout = null;
      target.mRepeatCountView = null;
      target.mLearnedView = null;
      target.mSoundBtn = null;
      target.mTopDivider = null;
      target.mBotDivider = null;

      soundButton.setOnClickListener(null);
      soundButton = null;

      this.target = null;
    }
  }
}
