package com.dortaria.engster.data.practice;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that builds PracticesRepository from PracticesLocalDataSource.
 */
public final  class PracticesRepository$$InjectAdapter extends Binding<PracticesRepository> implements Provider<PracticesRepository> {
  private  Binding<PracticesLocalDataSource> localDataSource;

  public PracticesRepository$$InjectAdapter() {
    // The true flag matches @Singleton, so the caches are shared by every injection site.
    super("com.dortaria.engster.data.practice.PracticesRepository", "members/com.dortaria.engster.data.practice.PracticesRepository", true, PracticesRepository.class);
  }

  /**
   * Requests the bindings of all dependencies and saves them for later use in {@link #get}.
   *
   * @param linker used to request bindings.
   */
  @Override public void attach(Linker linker) {
    localDataSource = (Binding<PracticesLocalDataSource>) linker.requestBinding("com.dortaria.engster.data.practice.PracticesLocalDataSource", PracticesRepository.class, getClass().getClassLoader());
  }

  /**
   * Notifies the linker of all bindings required to create instances.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(localDataSource);
  }

  /**
   * Returns a fully-injected instance of this binding's type.
   */
  @Override public PracticesRepository get() {
    // For a singleton this runs once; the local source comes from its own non-singleton binding.
    return new PracticesRepository(localDataSource.get());
  }
}
