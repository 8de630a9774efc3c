/*
 * Checks phone number formatting and conversion, how API errors turn into user-facing messages,
 * and how the shared callback reports network failures. message builds an Error from a key, a code
 * and a text. showing returns a callback that writes whatever message the app would show into the
 * one-slot shown array, so tests can poll it after an async call.
 */
package com.dortaria.engster.utils;

import android.net.ConnectivityManager;

import com.dortaria.engster.AppTest;
import com.dortaria.engster.R;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.BaseCallback;
import com.dortaria.engster.api.response.AuthMsisdnCodeResponse;
import com.dortaria.engster.api.response.Error;
import com.dortaria.engster.utils.phone.PhoneNumberFormatter;

import org.junit.Test;

import java.io.IOException;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PhoneAndErrorTest extends AppTest {

    private static String message(String key, int code, String text) {
        Error error = new Error(code);
        error.setErrorKey(key);
        error.setErrorText(text);
        return ErrorUtils.getErrorMessage(app(), error);
    }

    /**
     * A one-element array lets the anonymous callback store its result from inside; it is shared
     * static state that showing() resets.
     */
    private static final String[] shown = new String[1];

    /** A callback that keeps the message the app would show for the outcome. */
    private static BaseCallback<AuthMsisdnCodeResponse> showing() {
        // Reset first, so the waitFor below only sees the outcome of the new call.
        shown[0] = null;
        return new BaseCallback<AuthMsisdnCodeResponse>() {
            @Override
            public void onSuccess(AuthMsisdnCodeResponse response) {
                shown[0] = "ok";
            }

            @Override
            public void onError(Error error) {
                shown[0] = ErrorUtils.getErrorMessage(app(), error);
            }
        };
    }

    @Test
    public void phoneNumbersAreMaskedAndNormalised() {
        PhoneNumberFormatter formatter = new PhoneNumberFormatter(app());
        assertEquals("+375 (29) 123-45-67", formatter.format("375291234567"));
        // Spaces and the plus sign are ignored, and digits beyond the twelve of a full number are
        // dropped.
        assertEquals("+375 (29) 123-45-67", formatter.format("+375 29 123 45 67 89"));
        // A partial number is masked only as far as its digits reach.
        assertEquals("+375 (29)", formatter.format("+37529"));

        assertEquals("375291234567", MSISDN.phoneToMsisdn("+375 (29) 123-45-67"));
        // Text without digits gives an empty string, while null stays null.
        assertEquals("", MSISDN.phoneToMsisdn("no number"));
        assertNull(MSISDN.phoneToMsisdn(null));
        Locale locale = Locale.getDefault();
        // Under a ru-BY locale the local form with a leading 8 and 0 converts to the full number;
        // the finally block restores the default locale so other tests are unaffected.
        Locale.setDefault(new Locale("ru", "BY"));
        try {
            assertEquals("375291234567", MSISDN.phoneToMsisdn("8 029 123-45-67"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void errorsMapToMessagesByKeyThenCodeThenServerText() throws Exception {
        assertEquals(app().getString(R.string.error_code_expired), message("auth.expired_sms_code", 422, "expired"));
        assertEquals(app().getString(R.string.error_invalid_code), message("auth.wrong_sms_code", 422, "wrong"));
        assertEquals(app().getString(R.string.error_unauthorized), message("auth.unauthorized", 401, "Unauthorized"));
        // With no key, the code alone selects the message.
        assertEquals(app().getString(R.string.error_invalid_email), message(null, 2, null));
        // An unrecognised key with no mapping falls back to the server's own text.
        assertEquals("Server says no", message("billing.refused", 402, "Server says no"));
        // With no key, a zero code and no text, the message is the generic unknown error.
        assertEquals(app().getString(R.string.error_unknown), message(null, 0, null));

        get(ApiService.class).authMsisdnCode("12").enqueue(showing());
        // Polls until the callback has written a message, using a number too short to be accepted
        // by the server.
        waitFor(() -> shown[0] != null);
        assertEquals("Wrong phone number", shown[0]);

        // A failure with a network present gives the unknown-error message; once the active
        // network is removed, the same failure gives the no-connection message.
        showing().onFailure(new IOException());
        assertEquals(app().getString(R.string.error_unknown), shown[0]);
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        showing().onFailure(new IOException());
        assertEquals(app().getString(R.string.error_no_connection), shown[0]);
    }
}
