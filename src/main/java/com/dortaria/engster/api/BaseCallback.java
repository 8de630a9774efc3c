/*
 * Turns Retrofit's two callbacks into onSuccess and onError. A successful HTTP response passes its
 * body on. An error response has its body parsed as JSON into Error. A null response, an
 * unreadable or malformed error body, or a transport failure all end in onError with a new Error,
 * whose code is 1 when the device is offline.
 */
package com.dortaria.engster.api;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dortaria.engster.App;
import com.dortaria.engster.api.response.Error;
import com.dortaria.engster.utils.Utils;

import java.io.IOException;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public abstract class BaseCallback<T> implements Callback<T> {
    /**
     * Each callback instance gets its own mapper, configured once in the constructor.
     */
    private ObjectMapper mObjectMapper;

    public BaseCallback() {
        mObjectMapper = new ObjectMapper();
        // With both features off, extra or ignored fields in an error body are skipped, so a
        // server that adds fields still produces an Error.
        mObjectMapper.configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false);
        mObjectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    abstract public void onSuccess(T response);
    abstract public void onError(Error error);

    @Override
    final public void onResponse(Response<T> response, Retrofit retrofit) {
        if (response == null) {
            NullPointerException e = new NullPointerException("Response is NULL");
            FirebaseCrashlytics.getInstance().recordException(e);
            onFailure(e);
        } else if (!response.isSuccess()) {
            String strError;
            try {
                strError = response.errorBody().string();
                // Jackson's parse exceptions extend IOException, so malformed JSON is caught below
                // and goes to onFailure like a failed read.
                Error error = mObjectMapper.readValue(strError, Error.class);
                onError(error);
            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                onFailure(e);
            }
        } else {
            onSuccess(response.body());
        }
    }

    @Override
    final public void onFailure(Throwable t) {
        // The Throwable is not passed on; onError receives an Error whose only set value is the
        // connectivity code.
        Error error = new Error();
        // error code 1 marks a missing internet connection
        if (!Utils.isConnected(App.get())) {
            error.setErrorCode(1);
        }

        onError(error);
    }
}
