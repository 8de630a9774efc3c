/*
 * Caches a signing key from the server in Prefs, together with its expiry as epoch milliseconds.
 * getKey serves the cached key until it expires, then fetches a new one through getSignKey, stores
 * it and returns it. A failed fetch returns null and stores that result too, which clears the
 * cache.
 */
package com.dortaria.engster.managers;

import android.content.Context;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.SignKeyResponse;
import com.dortaria.engster.model.SignKey;
import com.dortaria.engster.utils.Prefs;

import java.io.IOException;

import retrofit.Response;

public class RatingKeyManager {
    private static final String PREFS_KEY = "prefs_rating_key";
    private static final String PREFS_KEY_VALID_TILL = "prefs_rating_key_valid_till";

    private Prefs mPrefs;
    private ApiService mApiService;

    public RatingKeyManager(Context context, ApiService apiService) {
        mPrefs = Prefs.get(context);
        mApiService = apiService;
    }

    public String getKey() {
        Key key = getKeyFromPrefs();
        // A key whose expiry equals the current time still counts as valid; only an expiry
        // strictly in the past triggers a fetch.
        if(key == null || key.validTill < System.currentTimeMillis()) {
            key = getKeyFromServer();
            putKeyToPrefs(key);
        }
        return key != null ? key.key : null;
    }

    private Key getKeyFromServer() {
        try {
            Response<SignKeyResponse> response = mApiService.getSignKey().execute();
            // No response, an unsuccessful response, a missing body or missing data all lead to
            // null, and so does an IOException below.
            SignKeyResponse result = response != null && response.isSuccess() ? response.body() : null;
            SignKey key = result != null ? result.getData() : null;
            return key != null ? new Key(key.getKey(), key.getValidSec()) : null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void putKeyToPrefs(Key key) {
        mPrefs.putString(PREFS_KEY, key != null ? key.key : null);
        mPrefs.putLong(PREFS_KEY_VALID_TILL, key != null ? key.validTill : 0);
    }

    private Key getKeyFromPrefs() {
        String key = mPrefs.getString(PREFS_KEY, null);
        long valid = mPrefs.getLong(PREFS_KEY_VALID_TILL, 0);
        // A key stored without an expiry reads back as 0, so the next getKey fetches again.
        return key != null ? new Key(key, valid) :  null;
    }

    /**
     * The two constructors differ only in the type of the second parameter: a long is an absolute
     * expiry and an int is a duration in seconds from now, so the argument's type decides which
     * meaning applies.
     */
    private class Key {
        String key;
        long validTill;

        public Key(String key, long validTill) {
            this.key = key;
            this.validTill = validTill;
        }

        public Key(String key, int validInSec) {
            this.key = key;
            // The 1000L makes the product long, so a validity of 3,000,000 seconds gives
            // 3,000,000,000 ms instead of overflowing int.
            this.validTill = System.currentTimeMillis() + validInSec*1000L;
        }

        @Override
        public String toString() {
            return "Key{" +
                    "key='" + key + '\'' +
                    ", validTill=" + validTill +
                    '}';
        }
    }
}
