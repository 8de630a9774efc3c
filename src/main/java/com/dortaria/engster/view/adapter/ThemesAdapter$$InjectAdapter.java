/*
 * Lets Dagger build ThemesAdapter and inject its members. attach must run first: it resolves the
 * UserManager binding and the members binding of the RecyclerAdapter superclass. getDependencies
 * reports both bindings to the graph. get passes the UserManager to the constructor and then runs
 * injectMembers, which only delegates to the superclass binding because ThemesAdapter takes its
 * own dependency through the constructor.
 */
package com.dortaria.engster.view.adapter;

import com.dortaria.engster.managers.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ThemesAdapter$$InjectAdapter extends Binding<ThemesAdapter> implements Provider<ThemesAdapter>, MembersInjector<ThemesAdapter> {
  private Binding<UserManager> manager;
  private Binding<RecyclerAdapter> supertype;

  public ThemesAdapter$$InjectAdapter() {
    // Registers the provider key and the members key for the class. The false marks the binding as
    // not a singleton.
    super("com.dortaria.engster.view.adapter.ThemesAdapter", "members/com.dortaria.engster.view.adapter.ThemesAdapter", false, ThemesAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    manager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", ThemesAdapter.class, getClass().getClassLoader());
    supertype = (Binding<RecyclerAdapter>) linker.requestBinding("members/com.dortaria.engster.view.adapter.RecyclerAdapter", ThemesAdapter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(manager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ThemesAdapter get() {
    ThemesAdapter result = new ThemesAdapter(manager.get());
    // Members are injected only after construction, so superclass fields are filled before the
    // adapter is returned.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ThemesAdapter object) {
    supertype.injectMembers(object);
  }

}
