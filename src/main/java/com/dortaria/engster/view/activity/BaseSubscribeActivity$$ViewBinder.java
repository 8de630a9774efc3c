/*
 * Binds BaseSubscribeActivity's phone and price views and its three buttons through ButterKnife.
 * The InnerUnbinder constructor finds each required view in source and assigns the two field views
 * to the activity. It also attaches debounced listeners that call the activity's submit,
 * change-number and remind-later handlers, and holds the three buttons so unbind can detach them.
 * unbind clears the fields and listeners and drops the target, so calling it twice throws.
 */
package com.dortaria.engster.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.PhoneEditText;

public class BaseSubscribeActivity$$ViewBinder<T extends BaseSubscribeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BaseSubscribeActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BaseSubscribeActivity> implements Unbinder {
    protected T target;

    private View remindLaterBtnView;

    private View changeNumberBtnView;

    private View submitBtnView;

    /**
     * target is final because the listeners below capture it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A missing id or a wrong view type makes the lookup fail, with the quoted field name in the
      // message.
      target.mPhoneView = finder.findRequiredViewAsType(source, R.id.phone_view, "field 'mPhoneView'", PhoneEditText.class);
      target.mPriceTextView = finder.findRequiredViewAsType(source, R.id.price_text, "field 'mPriceTextView'", TextView.class);
      // The buttons have no activity fields; only this unbinder keeps them, for unbind.
      view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClick'");
      submitBtnView = view;
      // The debouncing listener ignores a repeat click that arrives right after one was handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSubmitClick();
        }
      });
      view = finder.findRequiredView(source, R.id.change_number_btn, "method 'onChangeNumberClick'");
      changeNumberBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onChangeNumberClick();
        }
      });
      view = finder.findRequiredView(source, R.id.remind_later_btn, "method 'onRemindLaterClick'");
      remindLaterBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRemindLaterClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind is rejected here, before any view is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mPhoneView = null;
      target.mPriceTextView = null;

      // Removing the listeners releases the activity reference that each anonymous listener holds.
      submitBtnView.setOnClickListener(null);
      submitBtnView = null;
      changeNumberBtnView.setOnClickListener(null);
      changeNumberBtnView = null;
      remindLaterBtnView.setOnClickListener(null);
      remindLaterBtnView = null;
      this.target = null;
    }
  }
}
