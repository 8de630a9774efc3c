/*
 * Supplies PracticesPresenter instances for the dependency graph through constructor injection.
 * attach resolves the four constructor dependencies and the MvpBasePresenter member injector.
 * getDependencies files the four under get-bindings, because they are needed to construct the
 * object, and files only the supertype under member bindings. get pulls each dependency, calls the
 * constructor and then runs member injection. attach must run first.
 */
package com.dortaria.engster.mvp.presenter;

import com.dortaria.engster.data.practice.PracticesRepository;
import com.dortaria.engster.interactor.GetPracticesUseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.mvp.common.MvpBasePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} that injects the dependencies of PracticesPresenter.
 */
public final class PracticesPresenter$$InjectAdapter extends Binding<PracticesPresenter> implements Provider<PracticesPresenter>, MembersInjector<PracticesPresenter> {
  private Binding<UserManager> userManager;
  private Binding<UseCaseHandler> useCaseHandler;
  private Binding<GetPracticesUseCase> getPracticesUseCase;
  private Binding<PracticesRepository> practicesRepository;
  private Binding<MvpBasePresenter> supertype;

  public PracticesPresenter$$InjectAdapter() {
    super("com.dortaria.engster.mvp.presenter.PracticesPresenter", "members/com.dortaria.engster.mvp.presenter.PracticesPresenter", false, PracticesPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", PracticesPresenter.class, getClass().getClassLoader());
    useCaseHandler = (Binding<UseCaseHandler>) linker.requestBinding("com.dortaria.engster.interactor.UseCaseHandler", PracticesPresenter.class, getClass().getClassLoader());
    getPracticesUseCase = (Binding<GetPracticesUseCase>) linker.requestBinding("com.dortaria.engster.interactor.GetPracticesUseCase", PracticesPresenter.class, getClass().getClassLoader());
    practicesRepository = (Binding<PracticesRepository>) linker.requestBinding("com.dortaria.engster.data.practice.PracticesRepository", PracticesPresenter.class, getClass().getClassLoader());
    supertype = (Binding<MvpBasePresenter>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpBasePresenter", PracticesPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // These go into getBindings rather than injectMembersBindings because get passes them to the
    // constructor instead of assigning fields.
    getBindings.add(userManager);
    getBindings.add(useCaseHandler);
    getBindings.add(getPracticesUseCase);
    getBindings.add(practicesRepository);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PracticesPresenter get() {
    // The argument order must match the constructor: user manager, use case handler, practices use
    // case, repository.
    PracticesPresenter result = new PracticesPresenter(userManager.get(), useCaseHandler.get(), getPracticesUseCase.get(), practicesRepository.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PracticesPresenter object) {
    // PracticesPresenter declares no injected fields of its own, so member injection only covers
    // what MvpBasePresenter declares.
    supertype.injectMembers(object);
  }

}
