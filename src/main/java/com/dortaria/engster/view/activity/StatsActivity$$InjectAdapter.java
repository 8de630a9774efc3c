/*
 * Dagger 1 binding that builds StatsActivity and fills its injected UserManager field, then hands
 * the object to BaseActivity's member injection. attach resolves both bindings through the Linker,
 * getDependencies reports them as members-injection dependencies, and get constructs the activity
 * and runs injectMembers. attach must run before get or injectMembers, because both binding fields
 * stay null until then.
 */
package com.dortaria.engster.view.activity;

import com.dortaria.engster.managers.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class StatsActivity$$InjectAdapter extends Binding<StatsActivity> implements Provider<StatsActivity>, MembersInjector<StatsActivity> {
  private Binding<UserManager> mUserManager;
  private Binding<BaseActivity> supertype;

  public StatsActivity$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get call builds a new activity.
    super("com.dortaria.engster.view.activity.StatsActivity", "members/com.dortaria.engster.view.activity.StatsActivity", false, StatsActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mUserManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", StatsActivity.class, getClass().getClassLoader());
    // The members/ key asks only for BaseActivity's field injection, not for a way to construct
    // it.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.dortaria.engster.view.activity.BaseActivity", StatsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUserManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public StatsActivity get() {
    StatsActivity result = new StatsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(StatsActivity object) {
    object.mUserManager = mUserManager.get();
    supertype.injectMembers(object);
  }

}
