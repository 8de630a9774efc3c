/*
 * Shows a word's full example as HTML in a transparent web view. createIntent parcels the word
 * into the intent. onCreate unwraps it, reports a missing word to Crashlytics and closes, or else
 * inserts the example into a string-resource template and loads it.
 */
package com.dortaria.engster.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dortaria.engster.R;
import com.dortaria.engster.model.Word;

import org.parceler.Parcels;

public class WordInfoActivity extends ActionCloseActivity {
    private static final String EXTRA_WORD = "word";
    WebView mWebView;


    public static Intent createIntent(Context context, Word word) {
        Intent intent = new Intent(context, WordInfoActivity.class);
        intent.putExtra(EXTRA_WORD, Parcels.wrap(word));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Word word = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_WORD));
        // A missing or null extra ends the screen before any layout is set, and the return stops
        // the rest of setup.
        if (word == null) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Word is null"));
            finish();
            return;
        }
        setContentView(R.layout.activity_word_info);
        injectViews();
        String template = getString(R.string.word_info_wrapper);
        // The template's format specifier receives the word's full example text.
        String html = String.format(template, word.getFullExample());
        // "#00000000" is ARGB with zero alpha, so the activity background shows through the page.
        mWebView.setBackgroundColor(Color.parseColor("#00000000"));
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

}
