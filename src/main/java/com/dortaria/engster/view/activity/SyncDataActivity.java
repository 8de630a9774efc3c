/*
 * Activity that only shows the sync data layout on top of BaseActivity.
 */
package com.dortaria.engster.view.activity;

import android.os.Bundle;

import com.dortaria.engster.R;

public class SyncDataActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_data);

    }
}
