package com.dortaria.engster.interactor;

import com.dortaria.engster.data.task.TasksRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation which calls <em>every</em> {@link Inject}-
 * annotated constructor that this provider requires. Generally constructors are only called once,
 * though scoped injections can break this expectation.
 *
 * @see dagger.Injector
 * @see dagger.ObjectGraph
 */
public final class AddInitialTasksUseCase$$InjectAdapter extends Binding<AddInitialTasksUseCase>
    implements Provider<AddInitialTasksUseCase> {
  private Binding<TasksRepository> tasksRepository;

  public AddInitialTasksUseCase$$InjectAdapter() {
    // The first key lets the graph construct the class through its @Inject constructor, the
    // "members/" key covers field injection, and false leaves it unscoped.
    super("com.dortaria.engster.interactor.AddInitialTasksUseCase", "members/com.dortaria.engster.interactor.AddInitialTasksUseCase", false, AddInitialTasksUseCase.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    tasksRepository = (Binding<TasksRepository>) linker.requestBinding("com.dortaria.engster.data.task.TasksRepository", AddInitialTasksUseCase.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies by adding them directly to the
   * provided sets.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The repository goes in getBindings because it is a constructor argument.
    getBindings.add(tasksRepository);
  }

  /**
   * Returns an instance constructed using the {@code @Inject} annotated
   * constructor of {@code AddInitialTasksUseCase}. This method supports
   * dependency cycles.
   */
  @Override
  public AddInitialTasksUseCase get() {
    // Not a singleton, so every call builds a new use case.
    return new AddInitialTasksUseCase(tasksRepository.get());
  }
}
