package com.dortaria.engster;

import com.squareup.otto.Bus;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.data.practice.PracticesRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.di.module.AppModule;
import com.dortaria.engster.interactor.AddInitialTasksUseCase;
import com.dortaria.engster.interactor.GenerateCreateBlockTaskUseCase;
import com.dortaria.engster.interactor.GetOrAddBlockTaskUseCase;
import com.dortaria.engster.interactor.GetTaskListUseCase;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.AppParamsManager;
import com.dortaria.engster.notification.NotificationHelper;

import dagger.Module;

/**
 * A test-only module added to the app's graph: no bindings of its own, only the app bindings the
 * tests read, as entry points (the app's graph names none of them).
 */
@Module(addsTo = AppModule.class, library = true, injects = {
        ApiService.class,
        Bus.class,
        JobManager.class,
        AchievementsManager.class,
        AppParamsManager.class,
        CardsRepository.class,
        LessonsRepository.class,
        PracticesRepository.class,
        TasksRepository.class,
        WordsRepository.class,
        NotificationHelper.class,
        GetOrAddBlockTaskUseCase.class,
        GenerateCreateBlockTaskUseCase.class,
        GetTaskListUseCase.class,
        AddInitialTasksUseCase.class
})
public class TestModule {
}
