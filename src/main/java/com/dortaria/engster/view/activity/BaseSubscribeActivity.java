/*
 * A thin view for a subscription screen: each button handler forwards straight to
 * BaseSubscribePresenter. The presenter pushes the phone and price text back through setPhone and
 * setPrice, shows errors as toasts, and navigates to the auth or success screen. onCreate keeps
 * the needed order: injection before setPresenter, and view binding after setContentView.
 */
package com.dortaria.engster.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dortaria.engster.R;
import com.dortaria.engster.mvp.common.MvpActivity;
import com.dortaria.engster.mvp.presenter.BaseSubscribePresenter;
import com.dortaria.engster.mvp.view.BaseSubscribeView;
import com.dortaria.engster.view.widget.PhoneEditText;

import javax.inject.Inject;

public class BaseSubscribeActivity extends MvpActivity implements BaseSubscribeView {

    @Inject BaseSubscribePresenter mPresenter;
    PhoneEditText mPhoneView;
    TextView mPriceTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies(this);
        setContentView(R.layout.activity_subscribe);
        setDisplayHomeAsUpEnabled(true);
        injectViews();

        setPresenter(mPresenter);
    }

    public void onSubmitClick() {
        mPresenter.onSubmitClick();
    }

    public void onChangeNumberClick() {
        mPresenter.onChangeNumberClick();
    }

    public void onRemindLaterClick() {
        mPresenter.onRemindLaterClick();
    }

    @Override
    public void setPhone(String phone) {
        mPhoneView.setText(phone);
    }

    @Override
    public void setPrice(String price) {
        mPriceTextView.setText(price);
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showAuthView() {
        // Started without a result request, so nothing comes back here, and this screen is not
        // finished and stays beneath the new one.
        startActivity(new Intent(getContext(), AuthActivity.class));
    }

    @Override
    public void showSuccessView() {
        // Like showAuthView, this starts the success screen without waiting for a result.
        startActivity(SubscribeSuccessActivity.createIntent(getContext()));
    }


    /**
     * Progress callbacks are accepted but show nothing on this screen.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }
}
