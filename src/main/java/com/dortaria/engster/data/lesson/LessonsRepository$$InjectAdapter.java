package com.dortaria.engster.data.lesson;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that builds LessonsRepository from LessonsLocalDataSource.
 */
public final  class LessonsRepository$$InjectAdapter extends Binding<LessonsRepository> implements Provider<LessonsRepository> {
  private  Binding<LessonsLocalDataSource> localDataSource;

  public LessonsRepository$$InjectAdapter() {
    // The true flag matches @Singleton, so one repository and its caches are shared by all who
    // inject it.
    super("com.dortaria.engster.data.lesson.LessonsRepository", "members/com.dortaria.engster.data.lesson.LessonsRepository", true, LessonsRepository.class);
  }

  /**
   * Requests the bindings of all dependencies and saves them for later use in {@link #get}.
   *
   * @param linker used to request bindings.
   */
  @Override public void attach(Linker linker) {
    localDataSource = (Binding<LessonsLocalDataSource>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonsLocalDataSource", LessonsRepository.class, getClass().getClassLoader());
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
  @Override public LessonsRepository get() {
    // The local source comes from its own binding, which is not a singleton.
    return new LessonsRepository(localDataSource.get());
  }
}
