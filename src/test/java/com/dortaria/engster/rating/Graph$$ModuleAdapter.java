package com.dortaria.engster.rating;

import dagger.internal.ModuleAdapter;

/**
 * The adapter Dagger loads for Graph: no bindings of its own, only entry points into the app's.
 */
public final class Graph$$ModuleAdapter extends ModuleAdapter<Graph> {
    private static final String[] INJECTS = {
            "com.dortaria.engster.api.ApiService",
            "members/com.squareup.otto.Bus",
            "members/com.dortaria.engster.job.common.JobManager",
            "members/com.dortaria.engster.managers.AchievementsManager",
            "members/com.dortaria.engster.managers.AppParamsManager",
            "members/com.dortaria.engster.managers.RatingKeyManager",
            "members/com.dortaria.engster.data.card.CardsRepository",
            "members/com.dortaria.engster.data.word.WordsRepository",
    };

    public Graph$$ModuleAdapter() {
        super(Graph.class, INJECTS, new Class<?>[0], false, new Class<?>[0], false, true);
    }
}
