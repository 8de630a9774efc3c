/*
 * Supplies FragmentStatus instances through Dagger's runtime binding graph and fills their
 * injected fields. The linker calls attach first, which resolves a binding for each of the four
 * service and repository fields plus the members binding of BaseFragment. getDependencies reports
 * all five as members-injection dependencies. injectMembers copies each binding's value into the
 * fragment's package-private fields and then lets the BaseFragment binding inject inherited
 * members. get builds a fresh fragment with the no-arg constructor and runs the same injection, so
 * attach must have run before either method is used.
 */
package com.dortaria.engster.view.fragment;

import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.data.practice.PracticesRepository;
import com.dortaria.engster.managers.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * <p>
 * INTERNAL CLASS. INJECTS REQUIRED STUFF INTO FragmentStatus.
 */
public final class FragmentStatus$$InjectAdapter extends Binding<FragmentStatus> implements Provider<FragmentStatus>, MembersInjector<FragmentStatus> {
  private Binding<UserManager> mUserManager;
  private Binding<CardsRepository> mCardsRepository;
  private Binding<LessonsRepository> mLessonsRepository;
  private Binding<PracticesRepository> mPracticesRepository;
  private Binding<BaseFragment> supertype;

  public FragmentStatus$$InjectAdapter() {
    // The first key is used to provide the type, and the "members/" key to inject into an existing
    // instance; false marks the binding as not a singleton, matching get, which always builds a
    // new fragment.
    super("com.dortaria.engster.view.fragment.FragmentStatus", "members/com.dortaria.engster.view.fragment.FragmentStatus", false, FragmentStatus.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void attach(Linker linker) {
    mUserManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", FragmentStatus.class, getClass().getClassLoader());
    mCardsRepository = (Binding<CardsRepository>) linker.requestBinding("com.dortaria.engster.data.card.CardsRepository", FragmentStatus.class, getClass().getClassLoader());
    mLessonsRepository = (Binding<LessonsRepository>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonsRepository", FragmentStatus.class, getClass().getClassLoader());
    mPracticesRepository = (Binding<PracticesRepository>) linker.requestBinding("com.dortaria.engster.data.practice.PracticesRepository", FragmentStatus.class, getClass().getClassLoader());
    // The "members/" key asks only for BaseFragment's field injection, not for a way to construct
    // one.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.dortaria.engster.view.fragment.BaseFragment", FragmentStatus.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into injectMembersBindings and none into getBindings, because the
    // fragment is built with a no-arg constructor and receives everything through fields.
    injectMembersBindings.add(mUserManager);
    injectMembersBindings.add(mCardsRepository);
    injectMembersBindings.add(mLessonsRepository);
    injectMembersBindings.add(mPracticesRepository);
    injectMembersBindings.add(supertype);
  }

  /**
   * {@inheritDoc}
   */
  @Override public FragmentStatus get() {
    // The object is created here and then filled through the same path used for fragments created
    // elsewhere.
    FragmentStatus result = new FragmentStatus();
    injectMembers(result);
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override public void injectMembers(FragmentStatus object) {
    // The subclass fields are set first; the superclass binding then fills any fields declared in
    // BaseFragment.
    object.mUserManager = mUserManager.get();
    object.mCardsRepository = mCardsRepository.get();
    object.mLessonsRepository = mLessonsRepository.get();
    object.mPracticesRepository = mPracticesRepository.get();
    supertype.injectMembers(object);
  }

}
