/*
 * Lets the dependency graph build a ChooseThemesAdapter. attach asks the linker for the
 * UserManager binding and for the members binding of ThemesAdapter, and getDependencies reports
 * both. get constructs the adapter with the resolved UserManager and then runs the inherited
 * member injection. attach must run before get or injectMembers, because both fields stay null
 * until then.
 */
package com.dortaria.engster.view.adapter;

import com.dortaria.engster.managers.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ChooseThemesAdapter$$InjectAdapter extends Binding<ChooseThemesAdapter> implements Provider<ChooseThemesAdapter>, MembersInjector<ChooseThemesAdapter> {
  private Binding<UserManager> manager;
  private Binding<ThemesAdapter> supertype;

  public ChooseThemesAdapter$$InjectAdapter() {
    super("com.dortaria.engster.view.adapter.ChooseThemesAdapter", "members/com.dortaria.engster.view.adapter.ChooseThemesAdapter", false, ChooseThemesAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    manager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", ChooseThemesAdapter.class, getClass().getClassLoader());
    // The members key covers the injected members declared in ThemesAdapter, which
    // ChooseThemesAdapter inherits and does not add to.
    supertype = (Binding<ThemesAdapter>) linker.requestBinding("members/com.dortaria.engster.view.adapter.ThemesAdapter", ChooseThemesAdapter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(manager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ChooseThemesAdapter get() {
    ChooseThemesAdapter result = new ChooseThemesAdapter(manager.get());
    // Constructor injection comes first, then inherited member injection, so the object is
    // complete before it is returned.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ChooseThemesAdapter object) {
    supertype.injectMembers(object);
  }

}
