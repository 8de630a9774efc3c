/*
 * Dagger binding that builds CardsRepository from three other bindings. attach asks the linker for
 * the UserManager, CardsLocalDataSource and CardsRemoteDataSource bindings by their class-name
 * keys. getDependencies reports them so the linker resolves them. get then calls each binding's
 * get() and passes the results in the constructor's parameter order. attach must run before get,
 * since the fields stay null until then.
 */
package com.dortaria.engster.data.card;

import com.dortaria.engster.managers.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection for repository
 */
public final class CardsRepository$$InjectAdapter extends Binding<CardsRepository> implements Provider<CardsRepository> {
  private Binding<UserManager> userManager;
  private Binding<CardsLocalDataSource> localDataSource;
  private Binding<CardsRemoteDataSource> remoteDataSource;

  public CardsRepository$$InjectAdapter() {
    // The true flag marks this binding as a singleton, matching the @Singleton annotation on
    // CardsRepository.
    super("com.dortaria.engster.data.card.CardsRepository", "members/com.dortaria.engster.data.card.CardsRepository", true, CardsRepository.class);
  }

  @Override public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", CardsRepository.class, getClass().getClassLoader());
    localDataSource = (Binding<CardsLocalDataSource>) linker.requestBinding("com.dortaria.engster.data.card.CardsLocalDataSource", CardsRepository.class, getClass().getClassLoader());
    remoteDataSource = (Binding<CardsRemoteDataSource>) linker.requestBinding("com.dortaria.engster.data.card.CardsRemoteDataSource", CardsRepository.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(userManager);
    getBindings.add(localDataSource);
    getBindings.add(remoteDataSource);
  }

  @Override public CardsRepository get() {
    // Argument order must match the constructor: user manager, local source, remote source.
    return new CardsRepository(userManager.get(), localDataSource.get(), remoteDataSource.get());
  }

}
