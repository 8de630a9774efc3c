/*
 * Turns an API error into a user message by trying its error key, then its numeric code, then the
 * text it carries, and finally the localized unknown-error string. Both getErrorMessageResId
 * overloads return error_unknown when nothing matches, and getErrorMessage treats that as the cue
 * to try the next source.
 */
package com.dortaria.engster.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dortaria.engster.R;

public class ErrorUtils {

    public static final int ERROR_UNAUTHORIZED      = 401;
    public static final int ERROR_NO_CONNECTION     = 1;
    public static final int ERROR_INVALID_EMAIL     = 2;
    public static final int ERROR_INVALID_CODE      = 3;

    public static final String ERROR_KEY_AUTH_CODE_EXPIRED     = "auth.expired_sms_code";
    public static final String ERROR_KEY_AUTH_WRONG_OPERATOR   = "auth.wrong_operator";
    public static final String ERROR_KEY_INVALID_CODE          = "auth.wrong_sms_code";

    
    public static String getErrorMessage(Context context, com.dortaria.engster.api.response.Error error){
        int messageId = getErrorMessageResId(error.getErrorKey());
        // Example: key "auth.wrong_sms_code" resolves at once; an unmatched key with code 401
        // falls through to the code lookup and gives error_unauthorized.
        if(messageId == R.string.error_unknown)
            messageId = getErrorMessageResId(error.getErrorCode());
        // The error's own text is used only when neither key nor code matched.
        if(messageId == R.string.error_unknown && !TextUtils.isEmpty(error.getErrorText()))
            return error.getErrorText();

        return context.getString(messageId);
    }


    public static int getErrorMessageResId(String errorKey){
        if(ERROR_KEY_AUTH_CODE_EXPIRED.equals(errorKey)){
            return R.string.error_code_expired;
        }else if(ERROR_KEY_INVALID_CODE.equals(errorKey)){
            return R.string.error_invalid_code;
        }
        return R.string.error_unknown;
    }

    public static int getErrorMessageResId(int errorCode){
        switch (errorCode) {
            case ERROR_NO_CONNECTION:
                return R.string.error_no_connection;
            case ERROR_UNAUTHORIZED:
                return R.string.error_unauthorized;
            case ERROR_INVALID_CODE:
                return R.string.error_invalid_code;
            case ERROR_INVALID_EMAIL:
                return R.string.error_invalid_email;
            default:
                return R.string.error_unknown;
        }
    }

}
