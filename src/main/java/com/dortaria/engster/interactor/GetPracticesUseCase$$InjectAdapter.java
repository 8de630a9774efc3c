/*
 * Supplies GetPracticesUseCase to Dagger's object graph by constructor injection. attach resolves
 * the practices and practice-themes repository bindings, and getDependencies reports them so the
 * graph can be validated. get builds a new use case from their current values on each call, so
 * attach must come first.
 */
package com.dortaria.engster.interactor;

import com.dortaria.engster.data.practice.PracticeThemesRepository;
import com.dortaria.engster.data.practice.PracticesRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GetPracticesUseCase$$InjectAdapter extends Binding<GetPracticesUseCase> implements Provider<GetPracticesUseCase> {
  private Binding<PracticesRepository> practicesRepository;
  private Binding<PracticeThemesRepository> themesRepository;

  public GetPracticesUseCase$$InjectAdapter() {
    // The false flag leaves the binding unscoped, so no instance is reused between get calls.
    super("com.dortaria.engster.interactor.GetPracticesUseCase", "members/com.dortaria.engster.interactor.GetPracticesUseCase", false, GetPracticesUseCase.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key must equal the repository's fully qualified class name for the Linker to resolve it.
    practicesRepository = (Binding<PracticesRepository>) linker.requestBinding("com.dortaria.engster.data.practice.PracticesRepository", GetPracticesUseCase.class, getClass().getClassLoader());
    themesRepository = (Binding<PracticeThemesRepository>) linker.requestBinding("com.dortaria.engster.data.practice.PracticeThemesRepository", GetPracticesUseCase.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(practicesRepository);
    getBindings.add(themesRepository);
  }

  @Override
  public GetPracticesUseCase get() {
    // Values are passed in the constructor's parameter order.
    return new GetPracticesUseCase(practicesRepository.get(), themesRepository.get());
  }

}
