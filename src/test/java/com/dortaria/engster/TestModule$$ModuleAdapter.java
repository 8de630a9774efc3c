/*
 * Registers TestModule with Dagger; AppTest adds it to the app's graph with plus. INJECTS lists
 * the keys that graph may hand out through ObjectGraph.get, so AppTest.get works only for these
 * types.
 */
package com.dortaria.engster;

import dagger.internal.ModuleAdapter;

public final class TestModule$$ModuleAdapter extends ModuleAdapter<TestModule> {
  // ApiService is an interface: its entry point is its own key, not a members key.
  private static final String[] INJECTS = { "com.dortaria.engster.api.ApiService", "members/com.squareup.otto.Bus", "members/com.dortaria.engster.job.common.JobManager", "members/com.dortaria.engster.managers.AchievementsManager", "members/com.dortaria.engster.managers.AppParamsManager", "members/com.dortaria.engster.data.card.CardsRepository", "members/com.dortaria.engster.data.lesson.LessonsRepository", "members/com.dortaria.engster.data.practice.PracticesRepository", "members/com.dortaria.engster.data.task.TasksRepository", "members/com.dortaria.engster.data.word.WordsRepository", "members/com.dortaria.engster.notification.NotificationHelper", "members/com.dortaria.engster.interactor.GetOrAddBlockTaskUseCase", "members/com.dortaria.engster.interactor.GenerateCreateBlockTaskUseCase", "members/com.dortaria.engster.interactor.GetTaskListUseCase", "members/com.dortaria.engster.interactor.AddInitialTasksUseCase", };
  /**
   * No static fields are injected and no other modules are included.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[0];
  private static final Class<?>[] INCLUDES = new Class<?>[0];

  public TestModule$$ModuleAdapter() {
    // In ModuleAdapter's argument order: not overriding the app's bindings, complete, and a
    // library module.
    super(TestModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }
}
