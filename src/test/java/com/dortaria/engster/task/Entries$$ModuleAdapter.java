package com.dortaria.engster.task;

import dagger.internal.ModuleAdapter;

/**
 * The adapter Dagger loads for Entries: no bindings of its own, only entry points into the app's.
 */
public final class Entries$$ModuleAdapter extends ModuleAdapter<Entries> {
    private static final String[] INJECTS = {
            "members/com.squareup.otto.Bus",
            "members/com.dortaria.engster.data.task.TasksRepository",
            "members/com.dortaria.engster.data.card.CardsRepository",
            "members/com.dortaria.engster.data.word.WordsRepository",
            "members/com.dortaria.engster.notification.NotificationHelper",
            "members/com.dortaria.engster.interactor.GetOrAddBlockTaskUseCase",
            "members/com.dortaria.engster.interactor.GenerateCreateBlockTaskUseCase",
            "members/com.dortaria.engster.interactor.GetTaskListUseCase",
            "members/com.dortaria.engster.interactor.AddInitialTasksUseCase",
    };

    public Entries$$ModuleAdapter() {
        super(Entries.class, INJECTS, new Class<?>[0], false, new Class<?>[0], false, true);
    }
}
