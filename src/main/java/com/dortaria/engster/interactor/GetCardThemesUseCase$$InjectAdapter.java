/*
 * Supplies GetCardThemesUseCase to Dagger's object graph by constructor injection. attach resolves
 * the cards and word-themes repository bindings, getDependencies reports them for graph
 * validation, and get creates a new use case from their current values on every call, so attach
 * must run first.
 */
package com.dortaria.engster.interactor;

import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.word.WordThemesRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GetCardThemesUseCase$$InjectAdapter extends Binding<GetCardThemesUseCase> implements Provider<GetCardThemesUseCase> {
  private Binding<CardsRepository> cardsRepository;
  private Binding<WordThemesRepository> themesRepository;

  public GetCardThemesUseCase$$InjectAdapter() {
    // The false flag makes the binding unscoped, so each get returns a distinct instance.
    super("com.dortaria.engster.interactor.GetCardThemesUseCase", "members/com.dortaria.engster.interactor.GetCardThemesUseCase", false, GetCardThemesUseCase.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key string must match the repository's fully qualified class name for the Linker to
    // resolve it.
    cardsRepository = (Binding<CardsRepository>) linker.requestBinding("com.dortaria.engster.data.card.CardsRepository", GetCardThemesUseCase.class, getClass().getClassLoader());
    themesRepository = (Binding<WordThemesRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordThemesRepository", GetCardThemesUseCase.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(cardsRepository);
    getBindings.add(themesRepository);
  }

  @Override
  public GetCardThemesUseCase get() {
    return new GetCardThemesUseCase(cardsRepository.get(), themesRepository.get());
  }

}
