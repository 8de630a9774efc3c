/*
 * Connects BaseAuthActivity's layout views to its fields and click handlers through ButterKnife.
 * bind creates an InnerUnbinder whose constructor looks up each required view in source by id,
 * assigns it to the activity, and attaches debounced click listeners for submit and close. unbind
 * reverses this by clearing those fields and listeners. The unbinder keeps the activity and both
 * clicked views so it can detach them later, and a second unbind call throws because the target is
 * already null.
 */
package com.dortaria.engster.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.BulletEditText;
import com.dortaria.engster.view.widget.PhoneEditText;

public class BaseAuthActivity$$ViewBinder<T extends BaseAuthActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BaseAuthActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BaseAuthActivity> implements Unbinder {
    protected T target;

    private View closeBtnView;

    private View submitBtnView;

    /**
     * target is final because the anonymous listeners below capture it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails if the id is missing or the view has a different type. The quoted
      // text names the field for that failure message.
      target.mAuthTextView = finder.findRequiredViewAsType(source, R.id.auth_text_view, "field 'mAuthTextView'", TextView.class);
      target.mPhoneEditText = finder.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'mPhoneEditText'", PhoneEditText.class);
      target.mNameEditText = finder.findRequiredViewAsType(source, R.id.name_edit_text, "field 'mNameEditText'", EditText.class);
      target.mCodeEditText = finder.findRequiredViewAsType(source, R.id.code_edit_text, "field 'mCodeEditText'", BulletEditText.class);
      view = finder.findRequiredView(source, R.id.layout_enter_phone, "field 'mEnterPhoneView'");
      target.mEnterPhoneView = view;
      view = finder.findRequiredView(source, R.id.layout_enter_code, "field 'mEnterCodeView'");
      target.mEnterCodeView = view;
      // The submit view backs both a field and a click handler, so it is found once as a View and
      // then cast for the field.
      view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitButton' and method 'onSubmitClick'");
      target.mSubmitButton = (Button) finder.castView(view, R.id.submit_btn, "field 'mSubmitButton'");
      submitBtnView = view;
      // The debouncing listener drops a click that follows one just handled, so a fast double tap
      // does not submit twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSubmitClick(p0);
        }
      });
      // The close button has no field. Only this unbinder keeps a reference to it, so that unbind
      // can remove its listener.
      view = finder.findRequiredView(source, R.id.close_btn, "method 'onCloseClick'");
      closeBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCloseClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise fail on the already nulled views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mAuthTextView = null;
      target.mPhoneEditText = null;
      target.mNameEditText = null;
      target.mCodeEditText = null;
      target.mEnterPhoneView = null;
      target.mEnterCodeView = null;
      target.mSubmitButton = null;

      // Clearing the listeners stops the views from holding the anonymous listeners, which
      // reference the activity.
      submitBtnView.setOnClickListener(null);
      submitBtnView = null;
      closeBtnView.setOnClickListener(null);
      closeBtnView = null;
      this.target = null;
    }
  }
}
