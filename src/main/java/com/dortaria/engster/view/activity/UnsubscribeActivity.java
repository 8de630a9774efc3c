/*
 * Screen that offers to unsubscribe and reports the outcome. Both button clicks go to
 * UnsubscribePresenter, which answers through showSuccessUnsubscribeView or showError, and both
 * answers appear as a toast.
 */
package com.dortaria.engster.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortaria.engster.R;
import com.dortaria.engster.mvp.common.MvpActivity;
import com.dortaria.engster.mvp.presenter.UnsubscribePresenter;
import com.dortaria.engster.mvp.view.UnsubscribeView;

import javax.inject.Inject;

public class UnsubscribeActivity extends MvpActivity implements UnsubscribeView {

    @BindView(R.id.unsubscribe_text) TextView mUnsubscribeText;
    @Inject UnsubscribePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsubscribe);
        setDisplayHomeAsUpEnabled(true);

        // Views are bound before dependencies here; mPresenter only has to be filled before
        // setPresenter below.
        injectViews();
        injectDependencies(this);

        setPresenter(mPresenter);
    }

    @Override
    public void showSuccessUnsubscribeView() {
        showToast(getString(R.string.success_unsubscribe_text));
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    /**
     * The click wiring comes from this annotation, and the view argument is not used.
     */
    @OnClick(R.id.unsubscribe_btn)
    public void onUnsubscribeClick(View view) {
        mPresenter.onUnsubscribeClick();
    }

    @OnClick(R.id.close_btn)
    public void onCloseClick(View view) {
        mPresenter.onCloseClick();
    }
}
