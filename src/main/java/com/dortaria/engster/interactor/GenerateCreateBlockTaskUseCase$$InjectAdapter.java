/*
 * Supplies GenerateCreateBlockTaskUseCase to Dagger's object graph through constructor injection.
 * The Linker first calls attach, which resolves the two dependency bindings by their key strings.
 * It then calls getDependencies so the graph can be checked. Each get call builds a new use case
 * from the current values of those bindings, so attach must have run before get.
 */
package com.dortaria.engster.interactor;

import com.dortaria.engster.data.task.TasksRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GenerateCreateBlockTaskUseCase$$InjectAdapter extends Binding<GenerateCreateBlockTaskUseCase> implements Provider<GenerateCreateBlockTaskUseCase> {
  private Binding<GetOrAddBlockTaskUseCase> getOrAddBlockTaskUseCase;
  private Binding<TasksRepository> tasksRepository;

  public GenerateCreateBlockTaskUseCase$$InjectAdapter() {
    // The false flag leaves the binding unscoped, so no instance is cached between get calls; the
    // members key is unused because nothing is field-injected.
    super("com.dortaria.engster.interactor.GenerateCreateBlockTaskUseCase", "members/com.dortaria.engster.interactor.GenerateCreateBlockTaskUseCase", false, GenerateCreateBlockTaskUseCase.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key must equal the dependency's fully qualified class name, or the Linker cannot match
    // it to a binding.
    getOrAddBlockTaskUseCase = (Binding<GetOrAddBlockTaskUseCase>) linker.requestBinding("com.dortaria.engster.interactor.GetOrAddBlockTaskUseCase", GenerateCreateBlockTaskUseCase.class, getClass().getClassLoader());
    tasksRepository = (Binding<TasksRepository>) linker.requestBinding("com.dortaria.engster.data.task.TasksRepository", GenerateCreateBlockTaskUseCase.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(getOrAddBlockTaskUseCase);
    getBindings.add(tasksRepository);
  }

  @Override
  public GenerateCreateBlockTaskUseCase get() {
    // Values must be passed in the constructor's parameter order.
    return new GenerateCreateBlockTaskUseCase(getOrAddBlockTaskUseCase.get(), tasksRepository.get());
  }

}
