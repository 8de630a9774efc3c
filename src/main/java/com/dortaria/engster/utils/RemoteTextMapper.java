/*
 * Resolves display text for a string resource id by asking AppParamsManager for the value under a
 * mapped key. It falls back to the bundled resource string when that value is null or empty.
 */
package com.dortaria.engster.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dortaria.engster.R;
import com.dortaria.engster.managers.AppParamsManager;

import javax.inject.Inject;

public class RemoteTextMapper {

    private AppParamsManager mAppParamsManager;

    @Inject
    public RemoteTextMapper(AppParamsManager appParamsManager){
        mAppParamsManager = appParamsManager;
    }


    public String getText(Context context, int stringId){
        String text = mAppParamsManager.getText(keyForId(stringId));
        // Example: R.string.tariff maps to "Tarif"; if AppParamsManager has no text for it,
        // context.getString(R.string.tariff) is returned.
        return TextUtils.isEmpty(text) ? context.getString(stringId) : text;
    }

    public String keyForId(int id){
        // Unlisted ids return null, and getText still passes that null key to AppParamsManager.
        switch (id){
            case R.string.phone_reset_info_subscribed:
                return "ChangeText";
            case R.string.agreement_text:
                return "FinalText";
            case R.string.subscribe_success_text:
                return "SuccessText";
            case R.string.error_invalid_operator:
                return "AnotherOperatorText";
            case R.string.argeement_price_text:
                return "PriceText";
            case R.string.auth_text:
                return "InitialText";
            case R.string.tariff:
                return "Tarif";
            case R.string.agreement_title:
                return "FinalTextTitle";
            default: return null;
        }
    }

}
