/*
 * Lets Dagger 1 both create and inject TaskWelcomeActivity. attach resolves the TasksRepository
 * binding and BaseActivity's members binding. get constructs an instance and injects it, and
 * injectMembers sets the repository before delegating to the parent binding. attach must run
 * before get or injectMembers.
 */
package com.dortaria.engster.view.activity.task;

import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.view.activity.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TaskWelcomeActivity$$InjectAdapter extends Binding<TaskWelcomeActivity> implements Provider<TaskWelcomeActivity>, MembersInjector<TaskWelcomeActivity> {
  private Binding<TasksRepository> mTasksRepository;
  private Binding<BaseActivity> supertype;

  public TaskWelcomeActivity$$InjectAdapter() {
    // Unlike the TaskActivity adapter, this passes a provide key as well as a members key, so the
    // graph can hand out instances directly.
    super("com.dortaria.engster.view.activity.task.TaskWelcomeActivity", "members/com.dortaria.engster.view.activity.task.TaskWelcomeActivity", false, TaskWelcomeActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mTasksRepository = (Binding<TasksRepository>) linker.requestBinding("com.dortaria.engster.data.task.TasksRepository", TaskWelcomeActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.dortaria.engster.view.activity.BaseActivity", TaskWelcomeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings count as members-injection dependencies, and get() needs nothing beyond them.
    injectMembersBindings.add(mTasksRepository);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TaskWelcomeActivity get() {
    // The no-argument constructor is used, and the fields are filled before the instance is
    // returned.
    TaskWelcomeActivity result = new TaskWelcomeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TaskWelcomeActivity object) {
    object.mTasksRepository = mTasksRepository.get();
    // The parent's fields are injected after this class's own repository field.
    supertype.injectMembers(object);
  }
}
