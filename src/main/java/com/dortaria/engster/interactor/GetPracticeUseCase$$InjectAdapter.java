/*
 * Supplies GetPracticeUseCase to Dagger's object graph by constructor injection. attach resolves
 * the practices and practice-questions repository bindings, and getDependencies reports them for
 * validation. get constructs a new use case from their current values each time, so attach is
 * required before get.
 */
package com.dortaria.engster.interactor;

import com.dortaria.engster.data.practice.PracticeQuestionsRepository;
import com.dortaria.engster.data.practice.PracticesRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GetPracticeUseCase$$InjectAdapter extends Binding<GetPracticeUseCase> implements Provider<GetPracticeUseCase> {
  private Binding<PracticesRepository> practicesRepository;
  private Binding<PracticeQuestionsRepository> questionsRepository;

  public GetPracticeUseCase$$InjectAdapter() {
    // With the singleton flag false, Dagger keeps no shared instance of this use case.
    super("com.dortaria.engster.interactor.GetPracticeUseCase", "members/com.dortaria.engster.interactor.GetPracticeUseCase", false, GetPracticeUseCase.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each request names the dependency by its fully qualified class name, which must match
    // exactly.
    practicesRepository = (Binding<PracticesRepository>) linker.requestBinding("com.dortaria.engster.data.practice.PracticesRepository", GetPracticeUseCase.class, getClass().getClassLoader());
    questionsRepository = (Binding<PracticeQuestionsRepository>) linker.requestBinding("com.dortaria.engster.data.practice.PracticeQuestionsRepository", GetPracticeUseCase.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(practicesRepository);
    getBindings.add(questionsRepository);
  }

  @Override
  public GetPracticeUseCase get() {
    // The arguments follow the constructor's parameter order.
    return new GetPracticeUseCase(practicesRepository.get(), questionsRepository.get());
  }

}
