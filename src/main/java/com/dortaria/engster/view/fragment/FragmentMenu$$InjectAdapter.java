/*
 * Builds and fills FragmentMenu instances for Dagger: attach looks up the bindings for the three
 * injected fields and for BaseFragment's members, getDependencies reports them all as member
 * dependencies, and get or injectMembers then copies each binding's value into the fragment.
 */
package com.dortaria.engster.view.fragment;

import com.squareup.otto.Bus;
import com.dortaria.engster.managers.AppParamsManager;
import com.dortaria.engster.managers.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FragmentMenu$$InjectAdapter extends Binding<FragmentMenu> implements Provider<FragmentMenu>, MembersInjector<FragmentMenu> {
  private Binding<AppParamsManager> mAppParamsManager;
  private Binding<Bus> mBus;
  private Binding<UserManager> mUserManager;
  private Binding<BaseFragment> supertype;

  public FragmentMenu$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, so each get() call builds a new
    // fragment.
    super("com.dortaria.engster.view.fragment.FragmentMenu", "members/com.dortaria.engster.view.fragment.FragmentMenu", false, FragmentMenu.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // attach has to run before get or injectMembers, because until then all four binding fields
    // are null.
    mUserManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", FragmentMenu.class, getClass().getClassLoader());
    mAppParamsManager = (Binding<AppParamsManager>) linker.requestBinding("com.dortaria.engster.managers.AppParamsManager", FragmentMenu.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", FragmentMenu.class, getClass().getClassLoader());
    // The BaseFragment binding is requested by its members key, so it only fills fields and never
    // creates a BaseFragment of its own.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.dortaria.engster.view.fragment.BaseFragment", FragmentMenu.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings, because FragmentMenu is built with its no-argument
    // constructor.
    injectMembersBindings.add(mUserManager);
    injectMembersBindings.add(mAppParamsManager);
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FragmentMenu get() {
    FragmentMenu result = new FragmentMenu();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FragmentMenu object) {
    object.mUserManager = mUserManager.get();
    object.mAppParamsManager = mAppParamsManager.get();
    object.mBus = mBus.get();
    supertype.injectMembers(object);
  }

}
