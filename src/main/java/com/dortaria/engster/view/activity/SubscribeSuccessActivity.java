/*
 * Dialog-style activity shown after a successful subscription.
 */
package com.dortaria.engster.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dortaria.engster.R;

public class SubscribeSuccessActivity  extends DialogActivity {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SubscribeSuccessActivity.class);
        // The localized success message travels in the extra_text extra for DialogActivity to
        // read.
        intent.putExtra("extra_text", context.getString(R.string.subscribe_success_text));
        return intent;

    }

    @Deprecated
    public static Intent createIntent(Context context, int morePlaysLeft) {
        return null;
    }

}
