/*
 * Lets Dagger's object graph build GetThemesUseCase through its injectable constructor. The linker
 * first calls attach, which looks up a binding for each of the three repositories by its key
 * string. getDependencies then reports those bindings so the graph can link and validate them.
 * get, used only after linking, pulls an instance from each binding and passes them to the
 * constructor in cards, words, themes order.
 */
package com.dortaria.engster.interactor;

import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.word.WordThemesRepository;
import com.dortaria.engster.data.word.WordsRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GetThemesUseCase$$InjectAdapter extends Binding<GetThemesUseCase> implements Provider<GetThemesUseCase> {
  private Binding<CardsRepository> cardsRepository;
  private Binding<WordsRepository> wordsRepository;
  private Binding<WordThemesRepository> themesRepository;

  public GetThemesUseCase$$InjectAdapter() {
    // The first key is the provides key and the second the members-injection key; false marks the
    // binding as not a singleton.
    super("com.dortaria.engster.interactor.GetThemesUseCase", "members/com.dortaria.engster.interactor.GetThemesUseCase", false, GetThemesUseCase.class);
  }

  @Override public void attach(Linker linker) {
    cardsRepository = (Binding<CardsRepository>) linker.requestBinding("com.dortaria.engster.data.card.CardsRepository", GetThemesUseCase.class, getClass().getClassLoader());
    wordsRepository = (Binding<WordsRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordsRepository", GetThemesUseCase.class, getClass().getClassLoader());
    themesRepository = (Binding<WordThemesRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordThemesRepository", GetThemesUseCase.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(cardsRepository);
    getBindings.add(wordsRepository);
    getBindings.add(themesRepository);
  }

  @Override public GetThemesUseCase get() {
    // Each call builds a new use case; whether the repositories are shared depends on their own
    // bindings.
    return new GetThemesUseCase(cardsRepository.get(), wordsRepository.get(), themesRepository.get());
  }

}
