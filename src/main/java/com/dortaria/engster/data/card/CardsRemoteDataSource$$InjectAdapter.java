/*
 * Dagger binding that creates CardsRemoteDataSource from the ApiService binding. attach requests
 * that binding by its class-name key, getDependencies hands it to the linker for resolution, and
 * get passes the resolved service to the constructor. get relies on attach having run first.
 */
package com.dortaria.engster.data.card;

import com.dortaria.engster.api.ApiService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection for remote data source
 */
public final class CardsRemoteDataSource$$InjectAdapter extends Binding<CardsRemoteDataSource> implements Provider<CardsRemoteDataSource> {
  private Binding<ApiService> apiService;

  public CardsRemoteDataSource$$InjectAdapter() {
    // The false flag leaves this binding unscoped, and get() builds a new instance on each call.
    super("com.dortaria.engster.data.card.CardsRemoteDataSource", "members/com.dortaria.engster.data.card.CardsRemoteDataSource", false, CardsRemoteDataSource.class);
  }

  @Override public void attach(Linker linker) {
    apiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", CardsRemoteDataSource.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(apiService);
  }

  @Override public CardsRemoteDataSource get() {
    return new CardsRemoteDataSource(apiService.get());
  }

}
