package com.dortaria.engster.api;

import com.dortaria.engster.Flavor;

public class UrlProvider {

    private static final String API_URL_HTTP    = "http://api.example/api/";
    private static final String API_URL_HTTPS   = "https://api.example/api/";
    private static final String API_URL_DEV     = "http://dev.api.example/api/";
    private static final String API_URL_PROPERTY = "api.url";

    /**
     * The dev flavor gets the plain-HTTP dev host, and every other flavor gets the HTTPS URL,
     * unless the system property api.url names another base URL.
     */
    public String provideUrl() {
        if (Flavor.isDev()) {
            return System.getProperty(API_URL_PROPERTY, API_URL_DEV);
        } else {
            return System.getProperty(API_URL_PROPERTY, API_URL_HTTPS);
        }
    }
}
