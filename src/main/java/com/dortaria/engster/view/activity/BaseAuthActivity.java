/*
 * Drives a two-step sign-in screen: the user enters a phone number and name, submits, and then
 * enters a received code. mState switches between the phone step and the code step. The text
 * watcher uses it to decide which inputs enable the submit button, and onSubmitClick uses it to
 * pick the presenter call. The presenter calls back through the BaseAuthView methods to move to
 * the code step, open the agreement screen or report success, and onActivityResult routes what
 * those child screens return. The step, the new-user flag and the presenter state survive
 * recreation through the saved-state bundle.
 */
package com.dortaria.engster.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dortaria.engster.R;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.mvp.common.MvpActivity;
import com.dortaria.engster.mvp.presenter.BaseAuthPresenter;
import com.dortaria.engster.mvp.view.BaseAuthView;
import com.dortaria.engster.service.SyncService;
import com.dortaria.engster.utils.AnimationUtils;
import com.dortaria.engster.utils.RemoteTextMapper;
import com.dortaria.engster.utils.Utils;
import com.dortaria.engster.view.widget.BulletEditText;
import com.dortaria.engster.view.widget.PhoneEditText;

import javax.inject.Inject;

public class BaseAuthActivity extends MvpActivity implements BaseAuthView, TextWatcher {

    /**
     * These are the values of mState; the current step is also written to the saved bundle under
     * STATE.
     */
    private static final int STATE_PHONE = 0;
    private static final int STATE_CODE = 1;

    private static final String STATE = "state";
    private static final String NEW_USER = "new_user";

    /**
     * onActivityResult uses these request codes to tell the agreement screen's result from the
     * success screen's.
     */
    private static final int REQUEST_AGREEMENT = 0;
    private static final int REQUEST_AUTH_SUCCESS = 1;

    @Inject
    BaseAuthPresenter mAuthPresenter;
    @Inject
    RemoteTextMapper mRemoteTextMapper;

    TextView mAuthTextView;
    PhoneEditText mPhoneEditText;
    EditText mNameEditText;
    BulletEditText mCodeEditText;
    View mEnterPhoneView;
    View mEnterCodeView;
    Button mSubmitButton;

    /**
     * Set by showSuccessView and kept across recreation. In onActivityResult it decides which sync
     * path follows the success screen.
     */
    boolean mIsNewUser;
    int mState = STATE_PHONE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setPresenter, which receives mAuthPresenter. injectViews must
        // follow setContentView so the lookups find this layout's views.
        injectDependencies(this);
        setContentView(R.layout.activity_auth);
        setDisplayHomeAsUpEnabled(true);
        injectViews();

        // One watcher serves all three inputs; onTextChanged re-evaluates the submit button on
        // every edit.
        mPhoneEditText.addTextChangedListener(this);
        mNameEditText.addTextChangedListener(this);
        mCodeEditText.addTextChangedListener(this);

        // Submit starts disabled and is enabled only once onTextChanged finds the current step's
        // inputs complete.
        mSubmitButton.setEnabled(false);
        mAuthTextView.setText(mRemoteTextMapper.getText(this, R.string.auth_text));

        setPresenter(mAuthPresenter);

        GAManager.getInstance().trackScreen(R.string.ga_screen_auth_phone);

        // Only the step is restored here, without animation. mIsNewUser and the presenter state
        // come back in onRestoreInstanceState, which Android calls after onCreate.
        if (savedInstanceState != null) {
            int state = savedInstanceState.getInt(STATE, STATE_PHONE);
            if (state == STATE_CODE) {
                showCodeView(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK lets the presenter continue. Declining the agreement or backing out of it
        // closes the sign-in screen.
        if (requestCode == REQUEST_AGREEMENT) {
            if (resultCode == RESULT_OK) {
                mAuthPresenter.onAgreementSubmitted();
            }
            else {
                finish();
            }
        }
        else if (requestCode == REQUEST_AUTH_SUCCESS) {
            // Any result from the success screen finishes this screen. A returning user is then
            // sent to SyncDataActivity, while a new user only triggers SyncService.performSync
            // with true.
            finish();
            if (!mIsNewUser) {
                startActivity(new Intent(this, SyncDataActivity.class));
            }
            else {
                SyncService.performSync(this, true);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE, mState);
        outState.putBoolean(NEW_USER, mIsNewUser);
        // The presenter writes its own state into the same bundle, alongside the step and the
        // flag.
        mAuthPresenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getBoolean yields false when the key is absent.
        mIsNewUser = savedInstanceState.getBoolean(NEW_USER);
        mAuthPresenter.onRestoreInstanceState(savedInstanceState);
    }

    public void onSubmitClick(View view) {
        if (mState == STATE_PHONE) {
            mAuthPresenter.onSubmitPhone(getPhone().toString());
        }
        else {
            // In the code step the phone number is sent again with the code and name, so the phone
            // field must still hold the first step's number.
            mAuthPresenter.onSubmitCode(getPhone().toString(), getCode().toString(),
                    getName().toString());
        }
    }

    public void onCloseClick(View view) {
        // Closing behaves exactly like pressing back.
        onBackPressed();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showCode(String code) {
        // The code is only shown to the user as a toast.
        showToast(code);
    }

    @Override
    public void showWrongOperatorView() {
        startActivity(DialogActivity.createIntent(this, mRemoteTextMapper.getText(this, R.string.error_invalid_operator)));
        GAManager.getInstance().trackScreen(R.string.ga_screen_auth_invalid_operator);
    }

    @Override
    public void showCodeView(boolean animate) {
        // Switching mState first makes onTextChanged check the code field from now on.
        mState = STATE_CODE;

        // Submit is disabled again so the new step starts locked until the code is filled.
        mSubmitButton.setEnabled(false);

        // With animation, both layouts are made visible so a 200 ms cross-fade can run between
        // them. Without it, as on restore, the phone layout is hidden at once.
        if (animate) {
            mEnterCodeView.setVisibility(View.VISIBLE);
            mEnterPhoneView.setVisibility(View.VISIBLE);

            AnimationUtils.fadeIn(mEnterCodeView, 200);
            AnimationUtils.fadeOut(mEnterPhoneView, 200);
        }
        else {
            mEnterCodeView.setVisibility(View.VISIBLE);
            mEnterPhoneView.setVisibility(View.GONE);
        }

        // Moving focus to the code field and opening the keyboard lets the user type the code
        // without an extra tap.
        mCodeEditText.requestFocus();
        Utils.showKeyboard(mCodeEditText);

        GAManager.getInstance().trackScreen(R.string.ga_screen_auth_code);
    }

    @Override
    public void showAgreementView() {
        startActivityForResult(new Intent(this, AgreementActivity.class), REQUEST_AGREEMENT);
        GAManager.getInstance().trackScreen(R.string.ga_screen_auth_agreement);
    }

    @Override
    public void showSuccessView(boolean isNewUser) {
        mIsNewUser = isNewUser;
        // A result is requested so the REQUEST_AUTH_SUCCESS branch of onActivityResult runs when
        // the success screen closes.
        startActivityForResult(SubscribeSuccessActivity.createIntent(this), REQUEST_AUTH_SUCCESS);
        GAManager.getInstance().trackScreen(R.string.ga_screen_auth_success);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, in the phone step a filled phone field with an empty name keeps the button
        // disabled. In the code step only the code field's isFilled counts.
        if (mState == STATE_PHONE) {
            mSubmitButton.setEnabled(mPhoneEditText.isFilled() && mNameEditText.getText().length() > 0);
        }
        else {
            mSubmitButton.setEnabled(mCodeEditText.isFilled());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * These getters return the fields' live text; the callers convert it with toString before
     * passing it to the presenter.
     */
    private CharSequence getPhone() {
        return mPhoneEditText.getText();
    }

    private CharSequence getName() {
        return mNameEditText.getText();
    }

    private CharSequence getCode() {
        return mCodeEditText.getText();
    }
}
