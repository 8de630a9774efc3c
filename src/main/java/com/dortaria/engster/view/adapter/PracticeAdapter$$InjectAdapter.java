/*
 * Dagger binding that creates and injects PracticeAdapter. attach asks the linker for a
 * UserManager binding and for the members binding of AbsExpandableAdapter, and getDependencies
 * reports both to the graph. get builds the adapter with the UserManager and then runs members
 * injection. attach has to run before get or injectMembers, because both fields stay null until
 * then.
 */
package com.dortaria.engster.view.adapter;

import com.dortaria.engster.managers.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} for {@code PracticeAdapter}.
 */
public final class PracticeAdapter$$InjectAdapter
  extends Binding<PracticeAdapter>
  implements Provider<PracticeAdapter>, MembersInjector<PracticeAdapter> {

  private Binding<UserManager> userManager;
  private Binding<AbsExpandableAdapter> supertype;

  public PracticeAdapter$$InjectAdapter() {
    super("com.dortaria.engster.view.adapter.PracticeAdapter", "members/com.dortaria.engster.view.adapter.PracticeAdapter", false, PracticeAdapter.class);
  }

  @Override
  public void attach(
    Linker linker
  ) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", PracticeAdapter.class, getClass().getClassLoader());
    // A members-only binding for the superclass, so fields injected on AbsExpandableAdapter are
    // filled on each new PracticeAdapter.
    supertype = (Binding<AbsExpandableAdapter>) linker.requestBinding("members/com.dortaria.engster.view.adapter.AbsExpandableAdapter", PracticeAdapter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(
    Set<Binding<?>> getBindings,
    Set<Binding<?>> injectMembersBindings
  ) {
    getBindings.add(userManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PracticeAdapter get() {
    PracticeAdapter result = new PracticeAdapter(userManager.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(
    PracticeAdapter object
  ) {
    // Only the supertype's members are injected here; the UserManager dependency arrives through
    // the constructor call in get.
    supertype.injectMembers(object);
  }

}
