/*
 * Lets Dagger's object graph build GetVideoLessonsUseCase through its injectable constructor.
 * attach looks up the lesson-themes and lessons repository bindings by key string, and
 * getDependencies reports both so the graph can link and validate them. get, used only after
 * linking, takes an instance from each binding and passes them to the constructor in themes,
 * lessons order.
 */
package com.dortaria.engster.interactor;

import com.dortaria.engster.data.lesson.LessonThemesRepository;
import com.dortaria.engster.data.lesson.LessonsRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GetVideoLessonsUseCase$$InjectAdapter extends Binding<GetVideoLessonsUseCase> implements Provider<GetVideoLessonsUseCase> {
  private Binding<LessonThemesRepository> themesRepository;
  private Binding<LessonsRepository> lessonsRepository;

  public GetVideoLessonsUseCase$$InjectAdapter() {
    // Provides key, members-injection key, non-singleton flag, and the class that requires the
    // binding.
    super("com.dortaria.engster.interactor.GetVideoLessonsUseCase", "members/com.dortaria.engster.interactor.GetVideoLessonsUseCase", false, GetVideoLessonsUseCase.class);
  }

  @Override public void attach(Linker linker) {
    themesRepository = (Binding<LessonThemesRepository>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonThemesRepository", GetVideoLessonsUseCase.class, getClass().getClassLoader());
    lessonsRepository = (Binding<LessonsRepository>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonsRepository", GetVideoLessonsUseCase.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(themesRepository);
    getBindings.add(lessonsRepository);
  }

  @Override public GetVideoLessonsUseCase get() {
    // Each call builds a new use case around the current repository instances.
    return new GetVideoLessonsUseCase(themesRepository.get(), lessonsRepository.get());
  }

}
