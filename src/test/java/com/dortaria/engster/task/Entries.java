package com.dortaria.engster.task;

import com.dortaria.engster.App;

import dagger.ObjectGraph;

/**
 * A test-only Dagger module added to the app's graph: it names the app bindings the tests read as
 * entry points (Entries$$ModuleAdapter lists them), since the app graph lists none of them.
 */
public class Entries {
    private static App sApp;
    private static ObjectGraph sGraph;

    public static <T> T get(Class<T> type) {
        if (sApp != App.get()) {
            sApp = App.get();
            sGraph = sApp.getAppGraph().plus(new Entries());
        }
        return sGraph.get(type);
    }
}
