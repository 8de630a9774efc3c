/*
 * Supplies GetTaskListUseCase to Dagger's object graph by constructor injection of the tasks
 * repository. attach resolves that binding, getDependencies reports it, and each get builds a new
 * use case from it, so attach must run first.
 */
package com.dortaria.engster.interactor;

import com.dortaria.engster.data.task.TasksRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GetTaskListUseCase$$InjectAdapter extends Binding<GetTaskListUseCase> implements Provider<GetTaskListUseCase> {
  private Binding<TasksRepository> tasksRepository;

  public GetTaskListUseCase$$InjectAdapter() {
    // The false flag means no instance is cached between get calls.
    super("com.dortaria.engster.interactor.GetTaskListUseCase", "members/com.dortaria.engster.interactor.GetTaskListUseCase", false, GetTaskListUseCase.class);
  }

  @Override
  public void attach(Linker linker) {
    tasksRepository = (Binding<TasksRepository>) linker.requestBinding("com.dortaria.engster.data.task.TasksRepository", GetTaskListUseCase.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(tasksRepository);
  }

  @Override
  public GetTaskListUseCase get() {
    return new GetTaskListUseCase(tasksRepository.get());
  }

}
