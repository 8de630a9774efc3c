/*
 * Dagger binding that constructs AchievementsManager through its injected constructor. attach asks
 * the Linker for one binding per constructor parameter, looked up by the type's fully qualified
 * name. getDependencies reports those seven bindings so the graph can link and validate them. get
 * pulls an instance from each binding and calls the constructor in parameter order. attach must
 * run before get, otherwise every binding field is still null.
 */
package com.dortaria.engster.managers;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.data.task.TasksRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AchievementsManager$$InjectAdapter extends Binding<AchievementsManager> implements Provider<AchievementsManager> {
  private Binding<Context> context;
  private Binding<UserManager> userManager;
  private Binding<ApiService> apiService;
  private Binding<CardsRepository> cardsRepository;
  private Binding<TasksRepository> tasksRepository;
  private Binding<LessonsRepository> lessonsRepository;
  private Binding<Bus> bus;

  public AchievementsManager$$InjectAdapter() {
    // The true flag marks the binding as a singleton, matching @Singleton on AchievementsManager,
    // and the members key serves requests to inject members only.
    super("com.dortaria.engster.managers.AchievementsManager", "members/com.dortaria.engster.managers.AchievementsManager", true, AchievementsManager.class);
  }

  @Override
  public void attach(Linker linker) {
    // AchievementsManager.class is passed as the requiring class and the adapter's own class
    // loader is used to resolve the key.
    context = (Binding<Context>) linker.requestBinding("android.content.Context", AchievementsManager.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", AchievementsManager.class, getClass().getClassLoader());
    apiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", AchievementsManager.class, getClass().getClassLoader());
    cardsRepository = (Binding<CardsRepository>) linker.requestBinding("com.dortaria.engster.data.card.CardsRepository", AchievementsManager.class, getClass().getClassLoader());
    tasksRepository = (Binding<TasksRepository>) linker.requestBinding("com.dortaria.engster.data.task.TasksRepository", AchievementsManager.class, getClass().getClassLoader());
    lessonsRepository = (Binding<LessonsRepository>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonsRepository", AchievementsManager.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", AchievementsManager.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the get set is filled because every dependency arrives through the constructor and none
    // through injected fields.
    getBindings.add(context);
    getBindings.add(userManager);
    getBindings.add(apiService);
    getBindings.add(cardsRepository);
    getBindings.add(tasksRepository);
    getBindings.add(lessonsRepository);
    getBindings.add(bus);
  }

  @Override
  public AchievementsManager get() {
    // Argument order must match the constructor signature exactly; each get may build a new
    // instance or return a shared one, depending on that binding's scope.
    AchievementsManager result = new AchievementsManager(context.get(), userManager.get(), apiService.get(), cardsRepository.get(), tasksRepository.get(), lessonsRepository.get(), bus.get());
    return result;
  }
}
