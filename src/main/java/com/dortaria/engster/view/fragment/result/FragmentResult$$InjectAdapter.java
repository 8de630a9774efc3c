/*
 * Dagger members injector for FragmentResult. attach asks the Linker for the bindings of the four
 * injected services and for FragmentNavigation's members binding, and getDependencies reports them
 * all. injectMembers copies each service into the fragment's package-private fields, then hands
 * the same object to the supertype binding. attach must run before injectMembers, because every
 * binding field stays null until then.
 */
package com.dortaria.engster.view.fragment.result;

import com.squareup.otto.Bus;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.view.fragment.FragmentNavigation;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class FragmentResult$$InjectAdapter extends Binding<FragmentResult> implements MembersInjector<FragmentResult> {
  private Binding<UserManager> mUserManager;
  private Binding<JobManager> mJobManager;
  private Binding<TasksRepository> mTasksRepository;
  private Binding<Bus> mBus;
  private Binding<FragmentNavigation> supertypeBinding;

  public FragmentResult$$InjectAdapter() {
    // The null provide key and the members/ key register this adapter only for field injection, so
    // it cannot construct an instance; FragmentResult is abstract anyway. The false marks it as
    // not a singleton.
    super(null, "members/com.dortaria.engster.view.fragment.result.FragmentResult", false, FragmentResult.class);
  }

  @Override
  public void attach(Linker linker) {
    mUserManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", FragmentResult.class, getClass().getClassLoader());
    mJobManager = (Binding<JobManager>) linker.requestBinding("com.dortaria.engster.job.common.JobManager", FragmentResult.class, getClass().getClassLoader());
    mTasksRepository = (Binding<TasksRepository>) linker.requestBinding("com.dortaria.engster.data.task.TasksRepository", FragmentResult.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", FragmentResult.class, getClass().getClassLoader());
    // The members/ prefix requests the superclass's members injector rather than a provider, so
    // FragmentNavigation's own injected fields are filled through it.
    supertypeBinding = (Binding<FragmentNavigation>) linker.requestBinding("members/com.dortaria.engster.view.fragment.FragmentNavigation", FragmentResult.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUserManager);
    injectMembersBindings.add(mJobManager);
    injectMembersBindings.add(mTasksRepository);
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public void injectMembers(FragmentResult object) {
    object.mUserManager = mUserManager.get();
    object.mJobManager = mJobManager.get();
    object.mTasksRepository = mTasksRepository.get();
    object.mBus = mBus.get();
    // The superclass fields are injected after this class's four fields, on the same object.
    supertypeBinding.injectMembers(object);
  }
}
