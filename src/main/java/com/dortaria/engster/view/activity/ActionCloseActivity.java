/*
 * Base screen that turns the home-as-up action into a close icon and routes close-button clicks to
 * onBackPressed.
 */
package com.dortaria.engster.view.activity;

import android.view.View;

import com.dortaria.engster.R;

public abstract class ActionCloseActivity extends BaseActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Applied on every setContentView, so each subclass layout gets the close icon and no
        // title.
        setDisplayHomeAsUpEnabled(true);
        setHomeAsUpIndicator(R.drawable.ic_close);
        setTitle(null);
    }

    public void onCloseClick(View v) {
        onBackPressed();
    }
}
