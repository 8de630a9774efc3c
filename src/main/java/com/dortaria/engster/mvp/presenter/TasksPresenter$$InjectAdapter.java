package com.dortaria.engster.mvp.presenter;

import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.interactor.GetTaskListUseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.mvp.common.MvpBasePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger adapter that injects dependencies into instances of
 * {@link com.dortaria.engster.mvp.presenter.TasksPresenter TasksPresenter}:
 * the constructor annotated with {@link javax.inject.Inject @Inject} is called first,
 * then the members are injected.
 */
public final class TasksPresenter$$InjectAdapter extends Binding<TasksPresenter> implements Provider<TasksPresenter>, MembersInjector<TasksPresenter> {
  /**
   * Bindings are filled in by attach and are null before the linker calls it.
   */
  private Binding<UseCaseHandler> useCaseHandler;
  private Binding<GetTaskListUseCase> getTaskListUseCase;
  private Binding<TasksRepository> tasksRepository;
  private Binding<MvpBasePresenter> supertype;

  /**
   * Creates a new {@link Binding} for an instance of type {@link com.dortaria.engster.mvp.presenter.TasksPresenter TasksPresenter}.
   */
  public TasksPresenter$$InjectAdapter() {
    // First key is the provision key, second the members-injection key; false makes the binding
    // non-singleton, so each get() builds a new presenter.
    super("com.dortaria.engster.mvp.presenter.TasksPresenter", "members/com.dortaria.engster.mvp.presenter.TasksPresenter", false, TasksPresenter.class);
  }

  /**
   * Requests the bindings for the constructor dependencies and for the members of the superclass.
   *
   * @param linker the linker used to obtain the dependent bindings
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    useCaseHandler = (Binding<UseCaseHandler>) linker.requestBinding("com.dortaria.engster.interactor.UseCaseHandler", TasksPresenter.class, getClass().getClassLoader());
    getTaskListUseCase = (Binding<GetTaskListUseCase>) linker.requestBinding("com.dortaria.engster.interactor.GetTaskListUseCase", TasksPresenter.class, getClass().getClassLoader());
    tasksRepository = (Binding<TasksRepository>) linker.requestBinding("com.dortaria.engster.data.task.TasksRepository", TasksPresenter.class, getClass().getClassLoader());
    // The trailing flags let the superclass have no injectable members without failing the link.
    supertype = (Binding<MvpBasePresenter>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpBasePresenter", TasksPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the linked bindings to the provided collections.
   *
   * @param getBindings the bindings needed by the constructor
   * @param injectMembersBindings the bindings needed for members injection
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The three constructor bindings go to the get set and the superclass binding to the members
    // set.
    getBindings.add(useCaseHandler);
    getBindings.add(getTaskListUseCase);
    getBindings.add(tasksRepository);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a {@code TasksPresenter} built with the injected constructor, with its members injected.
   */
  @Override
  public TasksPresenter get() {
    // Arguments follow the constructor's parameter order; superclass members are injected only
    // after construction.
    TasksPresenter result = new TasksPresenter(useCaseHandler.get(), getTaskListUseCase.get(), tasksRepository.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members declared by the superclass into the provided {@code TasksPresenter}.
   */
  @Override
  public void injectMembers(TasksPresenter object) {
    supertype.injectMembers(object);
  }

}
