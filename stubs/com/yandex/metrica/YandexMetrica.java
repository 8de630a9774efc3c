package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for Yandex Metrica, a remote reporting service: this one sends nothing.
 */
public final class YandexMetrica {
    private static YandexMetricaConfig sConfig;

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        sConfig = config;
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String eventName) {
    }
}
