package com.dortaria.engster.view.activity;

import com.dortaria.engster.data.practice.PracticesRepository;
import com.dortaria.engster.interactor.GetPracticeUseCase;
import com.dortaria.engster.managers.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} of {@link PracticeActivity} which handles
 * injection of annotated fields and methods.
 *
 * This code is generated. Do not modify!
 */
public final class PracticeActivity$$InjectAdapter
    extends Binding<PracticeActivity>
    implements Provider<PracticeActivity>, MembersInjector<PracticeActivity> {
  private Binding<UserManager> mUserManager;
  private Binding<PracticesRepository> mPracticesRepository;
  private Binding<GetPracticeUseCase> mGetPracticeUseCase;
  private Binding<BaseActivity> supertype;

  /**
   * NOT_SINGLETON means each get() builds a new activity instance.
   */
  public PracticeActivity$$InjectAdapter() {
    super("com.dortaria.engster.view.activity.PracticeActivity", "members/com.dortaria.engster.view.activity.PracticeActivity", NOT_SINGLETON, PracticeActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Resolves each dependency by its key at link time. BaseActivity is requested by its members
    // key so that its own injected fields are filled as well.
    mUserManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", PracticeActivity.class, getClass().getClassLoader());
    mPracticesRepository = (Binding<PracticesRepository>) linker.requestBinding("com.dortaria.engster.data.practice.PracticesRepository", PracticeActivity.class, getClass().getClassLoader());
    mGetPracticeUseCase = (Binding<GetPracticeUseCase>) linker.requestBinding("com.dortaria.engster.interactor.GetPracticeUseCase", PracticeActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.dortaria.engster.view.activity.BaseActivity", PracticeActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for the current
   * binding from the specified {@code GetBindings}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All dependencies are for member injection. get() uses the no-argument constructor and needs
    // nothing extra.
    injectMembersBindings.add(mUserManager);
    injectMembersBindings.add(mPracticesRepository);
    injectMembersBindings.add(mGetPracticeUseCase);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public PracticeActivity get() {
    PracticeActivity result = new PracticeActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(PracticeActivity object) {
    // Assigns fields directly, so these fields must not be private. The superclass members are
    // injected after this class's own fields.
    object.mUserManager = mUserManager.get();
    object.mPracticesRepository = mPracticesRepository.get();
    object.mGetPracticeUseCase = mGetPracticeUseCase.get();
    supertype.injectMembers(object);
  }

}
