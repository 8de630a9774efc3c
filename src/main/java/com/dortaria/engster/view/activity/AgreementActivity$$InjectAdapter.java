/*
 * Dagger binding that creates AgreementActivity and injects its members. attach() looks up the
 * RemoteTextMapper binding and the members binding of ActionCloseActivity, and getDependencies
 * reports both as member-injection dependencies. injectMembers sets mRemoteTextMapper and then
 * passes the object to the superclass binding. get() builds a new instance and injects it the same
 * way.
 */
package com.dortaria.engster.view.activity;

import com.dortaria.engster.utils.RemoteTextMapper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AgreementActivity$$InjectAdapter extends Binding<com.dortaria.engster.view.activity.AgreementActivity> implements Provider<com.dortaria.engster.view.activity.AgreementActivity>, MembersInjector<com.dortaria.engster.view.activity.AgreementActivity> {
  private Binding<RemoteTextMapper> mRemoteTextMapper;
  private Binding<ActionCloseActivity> supertype;

  public AgreementActivity$$InjectAdapter() {
    // The first key provides instances, the second injects members, and false marks the binding as
    // not a singleton.
    super("com.dortaria.engster.view.activity.AgreementActivity", "members/com.dortaria.engster.view.activity.AgreementActivity", false, com.dortaria.engster.view.activity.AgreementActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mRemoteTextMapper = (Binding<RemoteTextMapper>) linker.requestBinding("com.dortaria.engster.utils.RemoteTextMapper", com.dortaria.engster.view.activity.AgreementActivity.class, getClass().getClassLoader());
    supertype = (Binding<ActionCloseActivity>) linker.requestBinding("members/com.dortaria.engster.view.activity.ActionCloseActivity", com.dortaria.engster.view.activity.AgreementActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mRemoteTextMapper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.dortaria.engster.view.activity.AgreementActivity get() {
    com.dortaria.engster.view.activity.AgreementActivity result = new com.dortaria.engster.view.activity.AgreementActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.dortaria.engster.view.activity.AgreementActivity object) {
    // Needs attach() to have run first; before that, both binding fields are null.
    object.mRemoteTextMapper = mRemoteTextMapper.get();
    supertype.injectMembers(object);
  }

}
