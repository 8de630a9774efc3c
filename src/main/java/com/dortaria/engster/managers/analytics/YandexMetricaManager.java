/*
 * Reports events to Yandex Metrica through a shared instance set by initInstance; getInstance
 * throws before that. The constructor activates the library with the build's API key and turns on
 * automatic activity tracking for the Application. sendEvent reports only while the key is
 * present.
 */
package com.dortaria.engster.managers.analytics;

import android.app.Application;
import android.content.Context;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.dortaria.engster.BuildConfig;

public class YandexMetricaManager {
    private static YandexMetricaManager sInstance;

    public static void initInstance(Context context) {
        sInstance = new YandexMetricaManager(context);
    }

    public static YandexMetricaManager getInstance() {
        if (sInstance == null)
            throw new IllegalStateException("Call initInstance() first");
        return sInstance;
    }

    private Context mContext;

    private YandexMetricaManager(Context context) {
        // The application context is kept for resource lookups in sendEvent(int) rather than the
        // context passed in.
        mContext = context.getApplicationContext();
        if (isEnabled()) {
            YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder(BuildConfig.YANDEX_METRICA_API_KEY).build());
            // The cast requires the application context to be an Application instance.
            YandexMetrica.enableActivityAutoTracking((Application) context.getApplicationContext());
        }
    }

    public void sendEvent(String label) {
        if (isEnabled()) {
            YandexMetrica.reportEvent(label);
        }
    }

    public void sendEvent(int labelResId) {
        sendEvent(mContext.getString(labelResId));
    }

    private boolean isEnabled() {
        // A null key disables activation and every report, while an empty key still counts as
        // enabled.
        return BuildConfig.YANDEX_METRICA_API_KEY != null;
    }
}
