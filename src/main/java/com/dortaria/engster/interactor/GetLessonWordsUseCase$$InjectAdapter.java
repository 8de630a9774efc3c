/*
 * Supplies GetLessonWordsUseCase to Dagger's object graph by constructor injection of three
 * repositories. attach resolves the words, lesson-to-dic and cards repository bindings by key.
 * getDependencies reports them so the graph can be validated. Each get builds a new use case from
 * their current values, which requires attach to have run first.
 */
package com.dortaria.engster.interactor;

import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.lesson.LessonToDicRepository;
import com.dortaria.engster.data.word.WordsRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GetLessonWordsUseCase$$InjectAdapter extends Binding<GetLessonWordsUseCase> implements Provider<GetLessonWordsUseCase> {
  private Binding<CardsRepository> cardsRepository;
  private Binding<LessonToDicRepository> lessonToDicRepository;
  private Binding<WordsRepository> wordsRepository;

  public GetLessonWordsUseCase$$InjectAdapter() {
    // With the singleton flag false, no instance is cached and every get constructs anew.
    super("com.dortaria.engster.interactor.GetLessonWordsUseCase", "members/com.dortaria.engster.interactor.GetLessonWordsUseCase", false, GetLessonWordsUseCase.class);
  }

  @Override
  public void attach(Linker linker) {
    // Bindings are requested by key string, and each string must equal the fully qualified class
    // name.
    wordsRepository = (Binding<WordsRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordsRepository", GetLessonWordsUseCase.class, getClass().getClassLoader());
    lessonToDicRepository = (Binding<LessonToDicRepository>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonToDicRepository", GetLessonWordsUseCase.class, getClass().getClassLoader());
    cardsRepository = (Binding<CardsRepository>) linker.requestBinding("com.dortaria.engster.data.card.CardsRepository", GetLessonWordsUseCase.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(wordsRepository);
    getBindings.add(lessonToDicRepository);
    getBindings.add(cardsRepository);
  }

  @Override
  public GetLessonWordsUseCase get() {
    // The order here follows the constructor's parameters (words, lesson mapping, cards), not the
    // order in which the fields are declared.
    return new GetLessonWordsUseCase(wordsRepository.get(), lessonToDicRepository.get(), cardsRepository.get());
  }

}
