/*
 * Supplies FragmentTasks instances through Dagger's runtime binding graph. attach resolves the
 * TasksPresenter binding and MvpNavigationFragment's members binding. getDependencies lists both
 * as members-injection dependencies. injectMembers sets mTasksPresenter and then delegates to the
 * superclass binding. get creates a new fragment and injects it the same way.
 */
package com.dortaria.engster.view.fragment;

import com.dortaria.engster.mvp.common.MvpNavigationFragment;
import com.dortaria.engster.mvp.presenter.TasksPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * <p>
 * INTERNAL CLASS. INJECTS REQUIRED STUFF INTO FragmentTasks.
 */
public final class FragmentTasks$$InjectAdapter extends Binding<FragmentTasks> implements Provider<FragmentTasks>, MembersInjector<FragmentTasks> {
  private Binding<TasksPresenter> mTasksPresenter;
  private Binding<MvpNavigationFragment> supertype;

  public FragmentTasks$$InjectAdapter() {
    // The provide key and the "members/" key; false means a new fragment is made on each get.
    super("com.dortaria.engster.view.fragment.FragmentTasks", "members/com.dortaria.engster.view.fragment.FragmentTasks", false, FragmentTasks.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void attach(Linker linker) {
    mTasksPresenter = (Binding<TasksPresenter>) linker.requestBinding("com.dortaria.engster.mvp.presenter.TasksPresenter", FragmentTasks.class, getClass().getClassLoader());
    // Requests only the superclass's field injection, so inherited fields are filled on the same
    // object.
    supertype = (Binding<MvpNavigationFragment>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpNavigationFragment", FragmentTasks.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes to getBindings, because construction takes no arguments.
    injectMembersBindings.add(mTasksPresenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * {@inheritDoc}
   */
  @Override public FragmentTasks get() {
    FragmentTasks result = new FragmentTasks();
    injectMembers(result);
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override public void injectMembers(FragmentTasks object) {
    // The own field is set before the superclass members.
    object.mTasksPresenter = mTasksPresenter.get();
    supertype.injectMembers(object);
  }

}
