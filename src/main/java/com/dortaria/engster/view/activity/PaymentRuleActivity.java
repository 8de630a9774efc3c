package com.dortaria.engster.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dortaria.engster.R;
import com.dortaria.engster.mvp.common.MvpActivity;
import com.dortaria.engster.mvp.presenter.PaymentRulePresenter;
import com.dortaria.engster.mvp.view.PaymentRuleView;

/**
 * Payment rules of the prize rating, loaded from the app params text PaymentRules.
 */
public class PaymentRuleActivity extends MvpActivity implements PaymentRuleView {

    TextView mTextView;
    View mProgressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_rule);
        setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_payment_rules);

        mTextView = (TextView) findViewById(R.id.payment_rule_text);
        mProgressView = findViewById(R.id.progress_view);

        setPresenter(new PaymentRulePresenter());
    }

    @Override
    public void showError(String errorText) {
        // The presenter does not hide the loader on failure.
        hideLoader();
        showToast(errorText);
    }

    @Override
    public void showLoader() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void showPaymentRule(String content) {
        // The text may hold HTML, as the other remote texts do; a missing text leaves the view empty.
        mTextView.setText(content == null ? null : Html.fromHtml(content));
    }
}
