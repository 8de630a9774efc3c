package com.dortaria.engster.interactor;

import com.dortaria.engster.data.word.WordsRepository;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link MembersInjector} implementation which injects the {@code @Inject}-annotated
 * fields of {@code ClearAlreadyKnowUseCase}.
 */
public final class ClearAlreadyKnowUseCase$$InjectAdapter extends Binding<ClearAlreadyKnowUseCase>
    implements MembersInjector<ClearAlreadyKnowUseCase> {
  private Binding<WordsRepository> mWordsRepository;

  public ClearAlreadyKnowUseCase$$InjectAdapter() {
    // The null provide key limits this binding to filling fields of an instance created by its own
    // constructor, and false means it is not a singleton.
    super(null, "members/com.dortaria.engster.interactor.ClearAlreadyKnowUseCase", false, ClearAlreadyKnowUseCase.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key is the fully qualified type name of the repository.
    mWordsRepository = (Binding<WordsRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordsRepository", ClearAlreadyKnowUseCase.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies by adding them directly to the
   * provided sets.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // It is a field dependency, so it goes in injectMembersBindings.
    injectMembersBindings.add(mWordsRepository);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its dependencies.
   *
   * @throws NullPointerException if this binding needs to be
   *     linked.
   */
  @Override
  public void injectMembers(ClearAlreadyKnowUseCase object) {
    object.mWordsRepository = mWordsRepository.get();
  }
}
