package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the Yandex Metrica SDK, which cannot be had here: it reports nothing anywhere.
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
