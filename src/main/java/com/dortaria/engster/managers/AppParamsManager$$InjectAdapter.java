/*
 * Dagger binding that builds AppParamsManager. attach looks up the Context, ApiService and
 * ObjectMapper bindings by type name, getDependencies declares all three for graph linking, and
 * get constructs the manager from their current instances. The true constructor flag marks the
 * binding a singleton.
 */
package com.dortaria.engster.managers;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dortaria.engster.api.ApiService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppParamsManager$$InjectAdapter extends Binding<AppParamsManager> implements Provider<AppParamsManager> {
  private Binding<Context> context;
  private Binding<ApiService> apiService;
  private Binding<ObjectMapper> objectMapper;

  public AppParamsManager$$InjectAdapter() {
    super("com.dortaria.engster.managers.AppParamsManager", "members/com.dortaria.engster.managers.AppParamsManager", true, AppParamsManager.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", AppParamsManager.class, getClass().getClassLoader());
    apiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", AppParamsManager.class, getClass().getClassLoader());
    objectMapper = (Binding<ObjectMapper>) linker.requestBinding("com.fasterxml.jackson.databind.ObjectMapper", AppParamsManager.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    getBindings.add(apiService);
    getBindings.add(objectMapper);
  }

  @Override
  public AppParamsManager get() {
    // Arguments follow the constructor's order, and get works only after attach has filled the
    // three fields.
    AppParamsManager result = new AppParamsManager(context.get(), apiService.get(), objectMapper.get());
    return result;
  }
}
