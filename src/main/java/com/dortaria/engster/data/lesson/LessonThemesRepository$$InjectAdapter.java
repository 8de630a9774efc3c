/*
 * Provides LessonThemesRepository to the dependency graph. attach requests the concrete
 * LessonThemesLocalDataSource binding, getDependencies reports it, and get wraps the resolved data
 * source in a new repository. attach must run before get.
 */
package com.dortaria.engster.data.lesson;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LessonThemesRepository$$InjectAdapter extends Binding<LessonThemesRepository> implements Provider<LessonThemesRepository> {
  private Binding<LessonThemesLocalDataSource> localDataSource;

  public LessonThemesRepository$$InjectAdapter() {
    // True marks the binding as a singleton, so the graph shares one repository and therefore one
    // in-memory cache.
    super("com.dortaria.engster.data.lesson.LessonThemesRepository", "members/com.dortaria.engster.data.lesson.LessonThemesRepository", true, LessonThemesRepository.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    localDataSource = (Binding<LessonThemesLocalDataSource>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonThemesLocalDataSource", LessonThemesRepository.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(localDataSource);
  }

  @Override
  public LessonThemesRepository get() {
    return new LessonThemesRepository(localDataSource.get());
  }

}
