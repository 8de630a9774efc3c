/*
 * Answers an OkHttp authentication challenge by fetching a new token and retrying the failed
 * request with it. authenticate first checks UserManager, then calls refreshToken, stores the
 * token it returns and rebuilds the request; returning null lets OkHttp hand the failing response
 * back to the caller. Proxy challenges are never answered.
 */
package com.dortaria.engster.api.interceptors;

import android.text.TextUtils;

import com.squareup.okhttp.Authenticator;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.otto.Bus;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.AuthCheckTokenResponse;
import com.dortaria.engster.bus.TokenExpiredEvent;
import com.dortaria.engster.managers.UserManager;

import java.io.IOException;
import java.net.Proxy;

public class RefreshTokenAuthenticator implements Authenticator {
    private static final String AUTHORIZATION = "Authorization";
    private final static String BEARER_FORMAT = "Bearer %s";
    private static final String BEARER = "Bearer ";

    private UserManager mUserManager;
    private ApiService mApiService;
    private Bus mBus;

    public RefreshTokenAuthenticator(UserManager userManager, ApiService apiService, Bus bus) {
        mUserManager = userManager;
        mApiService = apiService;
        mBus = bus;
    }

    @Override
    public Request authenticate(Proxy proxy, Response response) throws IOException {
        // Signed-out users get no retry, and no refresh call is made.
        if (!mUserManager.isAuthorized()) {
            return null;
        }

        String newToken = refreshToken();
        // A refused or empty refresh posts TokenExpiredEvent and gives up on the request.
        if (TextUtils.isEmpty(newToken)) {
            mBus.post(new TokenExpiredEvent());
            return null;
        }

        // Stored before the retry so later requests built by HttpInterceptor pick up the same
        // token.
        mUserManager.setAuthToken(newToken);
        String token = String.format(BEARER_FORMAT, newToken);
        // header() replaces the old Authorization value instead of adding a second one.
        return response.request()
                .newBuilder().header(AUTHORIZATION, token).build();
    }

    /**
     * The check-token call runs synchronously. A missing header gives null; an IOException is
     * passed on to the caller.
     */
    private String refreshToken() throws IOException {
        String newToken = null;
        retrofit.Response<AuthCheckTokenResponse> response = mApiService.authCheckToken().execute();
        if (response == null) return null;
        String token = response.headers().get(AUTHORIZATION);
        if (!TextUtils.isEmpty(token)) {
            // Strips the prefix, so a header of Bearer abc yields abc, which authenticate stores
            // and then sends as Bearer abc.
            newToken = token.replace(BEARER, "");
        }
        return newToken;
    }

    @Override
    public Request authenticateProxy(Proxy proxy, Response response) throws IOException {
        return null;
    }
}
