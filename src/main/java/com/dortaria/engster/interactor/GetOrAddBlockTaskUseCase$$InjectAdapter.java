/*
 * Supplies GetOrAddBlockTaskUseCase to Dagger's object graph by constructor injection. attach
 * resolves the tasks repository and notification helper bindings, and getDependencies reports them
 * for graph validation. get builds a fresh use case from their current values on each call, so
 * attach must complete before get.
 */
package com.dortaria.engster.interactor;

import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.notification.NotificationHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GetOrAddBlockTaskUseCase$$InjectAdapter extends Binding<GetOrAddBlockTaskUseCase> implements Provider<GetOrAddBlockTaskUseCase> {
  private Binding<NotificationHelper> notificationHelper;
  private Binding<TasksRepository> tasksRepository;

  public GetOrAddBlockTaskUseCase$$InjectAdapter() {
    // The false flag keeps the binding unscoped, so each get creates a new instance.
    super("com.dortaria.engster.interactor.GetOrAddBlockTaskUseCase", "members/com.dortaria.engster.interactor.GetOrAddBlockTaskUseCase", false, GetOrAddBlockTaskUseCase.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key string must be the dependency's fully qualified class name.
    tasksRepository = (Binding<TasksRepository>) linker.requestBinding("com.dortaria.engster.data.task.TasksRepository", GetOrAddBlockTaskUseCase.class, getClass().getClassLoader());
    notificationHelper = (Binding<NotificationHelper>) linker.requestBinding("com.dortaria.engster.notification.NotificationHelper", GetOrAddBlockTaskUseCase.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(tasksRepository);
    getBindings.add(notificationHelper);
  }

  @Override
  public GetOrAddBlockTaskUseCase get() {
    // Values are passed in constructor order: repository first, then helper.
    return new GetOrAddBlockTaskUseCase(tasksRepository.get(), notificationHelper.get());
  }

}
