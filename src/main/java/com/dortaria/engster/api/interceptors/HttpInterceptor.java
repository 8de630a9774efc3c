/*
 * Adds the same query parameter and headers to every request before passing it down the chain. The
 * bearer header is added only while UserManager reports the user as authorized, and the token is
 * read on each call, so a token stored elsewhere applies from the next request on.
 */
package com.dortaria.engster.api.interceptors;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dortaria.engster.managers.UserManager;

import java.io.IOException;
import java.util.Locale;

public class HttpInterceptor implements Interceptor {

    private final static String ACCEPT = "Accept";
    private final static String USER_AGENT = "User-Agent";
    private final static String AUTHORIZATION = "Authorization";
    private final static String USER_AGENT_FORMAT = "Android Engster2_%s(%s.%d)";
    private final static String BEARER_FORMAT = "Bearer %s";
    private final static String ACCEPT_VALUE = "application/x.engster2.v1.json";

    private UserManager mUserManager;
    public HttpInterceptor(UserManager userManager) {
        mUserManager = userManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        HttpUrl.Builder newUrl = request.httpUrl().newBuilder();
        // Every URL gains conn=8, appended after any query it already has.
        newUrl.addEncodedQueryParameter("conn", String.valueOf(8));

        Request.Builder newRequest = request.newBuilder()
                .url(newUrl.build());

        String token = String.format(BEARER_FORMAT, mUserManager.getAuthToken());

        newRequest.addHeader(ACCEPT, ACCEPT_VALUE)
                .addHeader(USER_AGENT, userAgent());

        if (mUserManager.isAuthorized()) {
            newRequest.addHeader(AUTHORIZATION, token);
        }

        return chain.proceed(newRequest.build());
    }

    /**
     * Fills the format with the three fixed values; Locale.US keeps 122 in ASCII digits whatever
     * the device locale.
     */
    private String userAgent() {
        return String.format(Locale.US, USER_AGENT_FORMAT,
                "mtsBy",
                "1.6",
                122);
    }
}
