/*
 * Sets up process-wide state once, when the application object is created: the static instance,
 * the Dagger object graph built from AppModule, the three analytics managers and the
 * started-activity counter. Other classes reach this object through get() or get(context), then
 * inject themselves through inject(), which passes them to the same graph.
 */
package com.dortaria.engster;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.dortaria.engster.connectivity.NetworkConnectivityReceiver;
import com.dortaria.engster.di.module.AppModule;
import com.dortaria.engster.managers.analytics.FlurryManager;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.managers.analytics.YandexMetricaManager;
import com.dortaria.engster.view.activity.ActivityLifeCycleHandler;

import dagger.ObjectGraph;

public class App extends Application {

    /**
     * Assigned in onCreate, so get() returns null until the application object has been created.
     */
    private static App sInstance;

    private ObjectGraph mAppGraph;

    public static App get() {
        return sInstance;
    }

    public static App get(Context context) {
        return (App) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // The graph must exist before any inject() call, because inject() hands its argument
        // straight to it.
        mAppGraph = ObjectGraph.create(new AppModule(this));
        GAManager.initInstance(this);
        YandexMetricaManager.initInstance(this);
        FlurryManager.initInstance(this);
        registerActivityLifecycleCallbacks(new ActivityLifeCycleHandler());
        // Android 7+ no longer delivers CONNECTIVITY_CHANGE to the receiver in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(new NetworkConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public ObjectGraph getAppGraph() {
        return mAppGraph;
    }

    public void inject(Object object) {
        mAppGraph.inject(object);
    }
}
