/*
 * Supplies RemoteTextMapper instances to Dagger's object graph. attach must run before get: it
 * asks the linker for the AppParamsManager binding, and getDependencies reports that binding. get
 * builds a new RemoteTextMapper from the binding's current AppParamsManager on every call.
 */
package com.dortaria.engster.utils;

import com.dortaria.engster.managers.AppParamsManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RemoteTextMapper$$InjectAdapter extends Binding<RemoteTextMapper> implements Provider<RemoteTextMapper> {
  private Binding<AppParamsManager> appParamsManager;

  public RemoteTextMapper$$InjectAdapter() {
    super("com.dortaria.engster.utils.RemoteTextMapper", "members/com.dortaria.engster.utils.RemoteTextMapper", false, RemoteTextMapper.class);
  }

  @Override
  public void attach(Linker linker) {
    appParamsManager = (Binding<AppParamsManager>) linker.requestBinding("com.dortaria.engster.managers.AppParamsManager", RemoteTextMapper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appParamsManager);
  }

  @Override
  public RemoteTextMapper get() {
    return new RemoteTextMapper(appParamsManager.get());
  }

}
