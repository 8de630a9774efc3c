/*
 * Supplies CreateBlockActivity instances and fills their injected fields for the dependency
 * container. attach must run before get or injectMembers, because it resolves the bindings for the
 * use-case handler, the block-task use case and the base activity's members. getDependencies
 * reports all three as members-injection dependencies. get builds an activity with its no-argument
 * constructor and then injects it through injectMembers.
 */
package com.dortaria.engster.view.activity.task;

import com.dortaria.engster.interactor.GetOrAddBlockTaskUseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.view.activity.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CreateBlockActivity$$InjectAdapter extends Binding<CreateBlockActivity> implements Provider<CreateBlockActivity>, MembersInjector<CreateBlockActivity> {
  private Binding<UseCaseHandler> mUseCaseHandler;
  private Binding<GetOrAddBlockTaskUseCase> mGetOrAddBlockTaskUseCase;
  private Binding<BaseActivity> supertype;

  public CreateBlockActivity$$InjectAdapter() {
    // The first key names the instance provider and the second, prefixed with members/, names
    // field injection; false marks the binding as not a singleton, so every get builds a new
    // activity.
    super("com.dortaria.engster.view.activity.task.CreateBlockActivity", "members/com.dortaria.engster.view.activity.task.CreateBlockActivity", false, CreateBlockActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mUseCaseHandler = (Binding<UseCaseHandler>) linker.requestBinding("com.dortaria.engster.interactor.UseCaseHandler", CreateBlockActivity.class, getClass().getClassLoader());
    mGetOrAddBlockTaskUseCase = (Binding<GetOrAddBlockTaskUseCase>) linker.requestBinding("com.dortaria.engster.interactor.GetOrAddBlockTaskUseCase", CreateBlockActivity.class, getClass().getClassLoader());
    // BaseActivity is requested by its members key, so this binding only fills fields declared in
    // the base class and never creates a base activity itself.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.dortaria.engster.view.activity.BaseActivity", CreateBlockActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUseCaseHandler);
    injectMembersBindings.add(mGetOrAddBlockTaskUseCase);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CreateBlockActivity get() {
    CreateBlockActivity result = new CreateBlockActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CreateBlockActivity object) {
    object.mUseCaseHandler = mUseCaseHandler.get();
    object.mGetOrAddBlockTaskUseCase = mGetOrAddBlockTaskUseCase.get();
    // Subclass fields are set first, then the supertype binding fills the base activity's fields
    // on the same object.
    supertype.injectMembers(object);
  }

}
