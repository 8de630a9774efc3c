/*
 * Shows an agreement title and HTML body fetched through RemoteTextMapper, and reports acceptance
 * with RESULT_OK when the submit button is pressed.
 */
package com.dortaria.engster.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dortaria.engster.R;
import com.dortaria.engster.utils.RemoteTextMapper;

import javax.inject.Inject;

public class AgreementActivity extends ActionCloseActivity {

    TextView mAgreementTileView;
    TextView mAgreementTextView;
    @Inject RemoteTextMapper mRemoteTextMapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies are injected before the layout is bound, so mRemoteTextMapper is set when
        // the texts are read below.
        injectDependencies(this);
        setContentView(R.layout.activity_agreement);
        injectViews();

        mAgreementTileView.setText(mRemoteTextMapper.getText(this, R.string.agreement_title));

        String text = mRemoteTextMapper.getText(this, R.string.agreement_text);
        String priceText = mRemoteTextMapper.getText(this, R.string.argeement_price_text);
        // The body and price texts are joined with a space and parsed as HTML. The link movement
        // method makes links in the result tappable.
        mAgreementTextView.setText(Html.fromHtml(text + " " + priceText));
        mAgreementTextView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void onSubmitClick(View view) {
        // A caller that started this screen for a result receives RESULT_OK from here.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
