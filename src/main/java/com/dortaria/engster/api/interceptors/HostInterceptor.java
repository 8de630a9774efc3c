/*
 * Rewrites the host of each outgoing request to one supplied at call time by a
 * HostInterceptorUrlProvider, so the target host can change without rebuilding the client.
 */
package com.dortaria.engster.api.interceptors;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dortaria.engster.api.HostInterceptorUrlProvider;

import java.io.IOException;

public class HostInterceptor implements Interceptor {

    private HostInterceptorUrlProvider mProvider;

    public HostInterceptor(HostInterceptorUrlProvider provider) {
        mProvider =  provider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();


        // With no provider, or a null host from it, the request passes through unchanged;
        // otherwise only the host is swapped.
        String newUrl = mProvider != null ? mProvider.provideHost() : null;
        if(newUrl != null) {
            HttpUrl newUri = HttpUrl.get(request.url()).newBuilder().host(newUrl).build();
            request = request.newBuilder().url(newUri).build();
        }

        return chain.proceed(request);
    }
}
