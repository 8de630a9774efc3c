/*
 * Builds TasksSyncManager for the Dagger 1 object graph from three dependencies: local tasks,
 * remote tasks and local cards. attach must be called first, because it fills the three binding
 * fields by asking the Linker for each type by fully qualified class name. getDependencies lists
 * those same three bindings in the first set and ignores the second. get creates a new manager
 * from one instance of each, passed in constructor order.
 */
package com.dortaria.engster.managers;

import com.dortaria.engster.data.card.CardsLocalDataSource;
import com.dortaria.engster.data.task.TasksLocalDataSource;
import com.dortaria.engster.data.task.TasksRemoteDataSource;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TasksSyncManager$$InjectAdapter extends Binding<TasksSyncManager> implements Provider<TasksSyncManager> {
private Binding<TasksLocalDataSource> tasksLocalDataSource;
private Binding<TasksRemoteDataSource> tasksRemoteDataSource;
private Binding<CardsLocalDataSource> cardsLocalDataSource;
public TasksSyncManager$$InjectAdapter() {
      // The second key is the members key, with its members/ prefix, and the true argument
      // declares the binding a singleton.
      super("com.dortaria.engster.managers.TasksSyncManager", "members/com.dortaria.engster.managers.TasksSyncManager", true, com.dortaria.engster.managers.TasksSyncManager.class);
    }

 @Override
    public void attach(Linker linker) {
    tasksLocalDataSource = (Binding<TasksLocalDataSource>) linker.requestBinding("com.dortaria.engster.data.task.TasksLocalDataSource", com.dortaria.engster.managers.TasksSyncManager.class, getClass().getClassLoader());
    tasksRemoteDataSource = (Binding<TasksRemoteDataSource>) linker.requestBinding("com.dortaria.engster.data.task.TasksRemoteDataSource", com.dortaria.engster.managers.TasksSyncManager.class, getClass().getClassLoader());
    cardsLocalDataSource = (Binding<CardsLocalDataSource>) linker.requestBinding("com.dortaria.engster.data.card.CardsLocalDataSource", com.dortaria.engster.managers.TasksSyncManager.class, getClass().getClassLoader());
    }

@Override
    public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindings2) {
        injectMembersBindings.add(tasksLocalDataSource);
        injectMembersBindings.add(tasksRemoteDataSource);
        injectMembersBindings.add(cardsLocalDataSource);
    }

    @Override
    public TasksSyncManager get() {
    return new TasksSyncManager(tasksLocalDataSource.get(),tasksRemoteDataSource.get(),cardsLocalDataSource.get());
    }
}
