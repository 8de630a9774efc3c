/*
 * Shows a message screen whose text arrives as an intent extra and is rendered as HTML.
 * createIntent packs the text, and onCreate reads it back after binding views, so callers only
 * supply the text.
 */
package com.dortaria.engster.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.dortaria.engster.R;

public class DialogActivity extends ActionCloseActivity {

    protected static final String EXTRA_TEXT = "extra_text";
    protected static final String EXTRA_CENTER = "extra_center";

    TextView mTextView;

    public static Intent createIntent(Context context, CharSequence text) {
        Intent intent = new Intent(context, DialogActivity.class);
        // The text is stored as a CharSequence, so onCreate must read it with
        // getCharSequenceExtra.
        intent.putExtra(EXTRA_TEXT, text);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        injectViews();

        CharSequence text = getIntent().getCharSequenceExtra(EXTRA_TEXT);
        // A missing extra leaves the text view empty instead of passing null to Html.fromHtml.
        String s = text == null ? null : text.toString();

        mTextView.setText(s == null ? null : Html.fromHtml(s));
    }
}
