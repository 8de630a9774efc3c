package com.dortaria.engster.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dortaria.engster.R;
import com.dortaria.engster.Settings;

/**
 * Shown once, on the first start: FragmentSplash plays the logo animation, then MainActivity
 * opens.
 */
public class SplashActivity extends BaseActivity {

    /**
     * The logo animation starts after 300 ms and runs 800 ms; the rest lets it be seen.
     */
    private static final int SPLASH_DURATION = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Cleared at once, so MainActivity does not send the user back here.
        Settings.setNeedShowSplash(this, false);

        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped when the user left or the activity was recreated meanwhile.
                if (!isFinishing() && !isActivityDestroyed()) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        }, SPLASH_DURATION);
    }
}
