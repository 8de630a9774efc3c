/*
 * Lets Dagger's object graph build TranslateWordUseCase through its injectable constructor. attach
 * looks up bindings for the cards repository, the words repository and the API service by key
 * string, and getDependencies reports all three so the graph can link and validate them. get, used
 * only after linking, takes an instance from each binding and passes them to the constructor in
 * cards, words, API order.
 */
package com.dortaria.engster.interactor;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.word.WordsRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TranslateWordUseCase$$InjectAdapter extends Binding<TranslateWordUseCase> implements Provider<TranslateWordUseCase> {
  private Binding<CardsRepository> cardsRepository;
  private Binding<WordsRepository> wordsRepository;
  private Binding<ApiService> apiService;

  public TranslateWordUseCase$$InjectAdapter() {
    // Provides key, members-injection key, non-singleton flag, and the class that requires the
    // binding.
    super("com.dortaria.engster.interactor.TranslateWordUseCase", "members/com.dortaria.engster.interactor.TranslateWordUseCase", false, TranslateWordUseCase.class);
  }

  @Override public void attach(Linker linker) {
    cardsRepository = (Binding<CardsRepository>) linker.requestBinding("com.dortaria.engster.data.card.CardsRepository", TranslateWordUseCase.class, getClass().getClassLoader());
    wordsRepository = (Binding<WordsRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordsRepository", TranslateWordUseCase.class, getClass().getClassLoader());
    apiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", TranslateWordUseCase.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(cardsRepository);
    getBindings.add(wordsRepository);
    getBindings.add(apiService);
  }

  @Override public TranslateWordUseCase get() {
    // Each call builds a new use case around the current repository and service instances.
    return new TranslateWordUseCase(cardsRepository.get(), wordsRepository.get(), apiService.get());
  }

}
