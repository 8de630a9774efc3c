/*
 * Shows the rating layout with the toolbar's up button enabled, which BaseActivity handles as a
 * back press.
 */
package com.dortaria.engster.view.activity;

import android.os.Bundle;

import com.dortaria.engster.R;

public class BabylonRatingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_babylon_rating);
        setDisplayHomeAsUpEnabled(true);
    }
}
