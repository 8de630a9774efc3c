/*
 * Binds AgreementActivity's title and text views and routes submit-button clicks to onSubmitClick,
 * on top of the close button bound by the parent binder. unbind() clears these fields and the
 * listener after the parent releases the target.
 */
package com.dortaria.engster.view.activity;

import android.view.View;

import com.dortaria.engster.R;

public class AgreementActivity$$ViewBinder<T extends com.dortaria.engster.view.activity.AgreementActivity> extends com.dortaria.engster.view.activity.ActionCloseActivity$$ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    return new AgreementActivity$$ViewBinder.InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dortaria.engster.view.activity.AgreementActivity> extends ActionCloseActivity$$ViewBinder.InnerUnbinder<T> {
    private View view2131558430;

    protected InnerUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
      // Must run first, because it stores target and binds the optional close button before the
      // required views are looked up. A missing required view throws here.
      super(target, finder, source);

      target.mAgreementTileView = finder.findRequiredViewAsType(source, R.id.agreement_title, "field 'mAgreementTileView'", android.widget.TextView.class);
      target.mAgreementTextView = finder.findRequiredViewAsType(source, R.id.agreement_text, "field 'mAgreementTextView'", android.widget.TextView.class);
      view2131558430 = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClick'");
      // Debouncing keeps a quick double tap from calling onSubmitClick twice.
      view2131558430.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onSubmitClick(p0);
        }
      });
    }

    @Override public void unbind() {
      // Captured before super.unbind() nulls this.target. A null here means unbind has already
      // run.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      super.unbind();
      target.mAgreementTileView = null;
      target.mAgreementTextView = null;

      view2131558430.setOnClickListener(null);
      view2131558430 = null;
    }
  }
}
