package com.dortaria.engster.rating;

import com.dortaria.engster.App;

import dagger.ObjectGraph;

/**
 * A test-only Dagger module added to the app's graph, naming as entry points the app bindings the
 * score tests read (Graph$$ModuleAdapter lists them).
 */
public class Graph {
    private static App sApp;
    private static ObjectGraph sGraph;

    public static <T> T get(Class<T> type) {
        if (sApp != App.get()) {
            sApp = App.get();
            sGraph = sApp.getAppGraph().plus(new Graph());
        }
        return sGraph.get(type);
    }
}
