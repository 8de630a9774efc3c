/*
 * Lets Dagger's object graph build GetVideoLessonUseCase through its injectable constructor.
 * attach looks up the lessons and lesson-questions repository bindings by key string, and
 * getDependencies reports both so the graph can link and validate them. get, used only after
 * linking, takes an instance from each binding and passes them to the constructor in that order.
 */
package com.dortaria.engster.interactor;

import com.dortaria.engster.data.lesson.LessonQuestionsRepository;
import com.dortaria.engster.data.lesson.LessonsRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GetVideoLessonUseCase$$InjectAdapter extends Binding<GetVideoLessonUseCase> implements Provider<GetVideoLessonUseCase> {
  private Binding<LessonsRepository> lessonsRepository;
  private Binding<LessonQuestionsRepository> questionsRepository;

  public GetVideoLessonUseCase$$InjectAdapter() {
    // Provides key, members-injection key, non-singleton flag, and the class that requires the
    // binding.
    super("com.dortaria.engster.interactor.GetVideoLessonUseCase", "members/com.dortaria.engster.interactor.GetVideoLessonUseCase", false, GetVideoLessonUseCase.class);
  }

  @Override public void attach(Linker linker) {
    lessonsRepository = (Binding<LessonsRepository>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonsRepository", GetVideoLessonUseCase.class, getClass().getClassLoader());
    questionsRepository = (Binding<LessonQuestionsRepository>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonQuestionsRepository", GetVideoLessonUseCase.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(lessonsRepository);
    getBindings.add(questionsRepository);
  }

  @Override public GetVideoLessonUseCase get() {
    // Each call builds a new use case around the current repository instances.
    return new GetVideoLessonUseCase(lessonsRepository.get(), questionsRepository.get());
  }

}
