/*
 * Dagger binding that fills the two injected fields of UserManager: attach asks the linker for the
 * lazy ApiService and Bus bindings, getDependencies reports both as member dependencies, and
 * injectMembers copies their values into the object. attach must run before injectMembers, because
 * the binding fields stay null until then.
 */
package com.dortaria.engster.managers;

import com.squareup.otto.Bus;
import com.dortaria.engster.api.ApiService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class UserManager$$InjectAdapter extends Binding<UserManager> implements MembersInjector<UserManager> {
  private Binding<Lazy<ApiService>> mApiService;
  private Binding<Bus> mBus;

  public UserManager$$InjectAdapter() {
    // The null provide key and false singleton flag mean this adapter only fills fields of an
    // existing UserManager and never builds one.
    super(null, "members/com.dortaria.engster.managers.UserManager", false, UserManager.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mApiService = (Binding<Lazy<ApiService>>) linker.requestBinding("dagger.Lazy<com.dortaria.engster.api.ApiService>", UserManager.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", UserManager.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mApiService);
    injectMembersBindings.add(mBus);
  }

  @Override
  public void injectMembers(UserManager object) {
    // The Lazy wrapper is injected rather than the service, so ApiService is not created until
    // UserManager calls get() on it.
    object.mApiService = mApiService.get();
    object.mBus = mBus.get();
  }

}
