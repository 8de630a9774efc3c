package com.dortaria.engster.view.activity;

import android.os.Bundle;

import com.dortaria.engster.R;

/**
 * Frequently asked questions; the text is the app's own R.string.faq_text.
 */
public class FaqActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_faq);
    }
}
