package com.dortaria.engster.data.practice;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that builds PracticeThemesRepository from PracticeThemesLocalDataSource.
 */
public final  class PracticeThemesRepository$$InjectAdapter extends Binding<PracticeThemesRepository> implements Provider<PracticeThemesRepository> {
  private  Binding<PracticeThemesLocalDataSource> localDataSource;

  public PracticeThemesRepository$$InjectAdapter() {
    // The true flag matches @Singleton, so the cached theme list is shared by everyone who injects
    // it.
    super("com.dortaria.engster.data.practice.PracticeThemesRepository", "members/com.dortaria.engster.data.practice.PracticeThemesRepository", true, PracticeThemesRepository.class);
  }

  /**
   * Requests the bindings of all dependencies and saves them for later use in {@link #get}.
   *
   * @param linker used to request bindings.
   */
  @Override public void attach(Linker linker) {
    // Asks for the concrete local source class, as the constructor does, not for the interface.
    localDataSource = (Binding<PracticeThemesLocalDataSource>) linker.requestBinding("com.dortaria.engster.data.practice.PracticeThemesLocalDataSource", PracticeThemesRepository.class, getClass().getClassLoader());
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
  @Override public PracticeThemesRepository get() {
    return new PracticeThemesRepository(localDataSource.get());
  }
}
