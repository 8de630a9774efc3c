package com.dortaria.engster.interactor;

import com.dortaria.engster.data.word.WordsRepository;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link MembersInjector} implementation which injects the {@code @Inject}-annotated
 * fields of {@code AlreadyKnowUseCase}.
 */
public final class AlreadyKnowUseCase$$InjectAdapter extends Binding<AlreadyKnowUseCase>
    implements MembersInjector<AlreadyKnowUseCase> {
  private Binding<WordsRepository> mWordsRepository;

  public AlreadyKnowUseCase$$InjectAdapter() {
    // The null provide key means this binding only fills mWordsRepository on an existing instance
    // and cannot construct AlreadyKnowUseCase.
    super(null, "members/com.dortaria.engster.interactor.AlreadyKnowUseCase", false, AlreadyKnowUseCase.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key is the fully qualified repository type name and must match the key the graph binds
    // it under.
    mWordsRepository = (Binding<WordsRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordsRepository", AlreadyKnowUseCase.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies by adding them directly to the
   * provided sets.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // As a field dependency, it belongs in injectMembersBindings and not in getBindings.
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
  public void injectMembers(AlreadyKnowUseCase object) {
    object.mWordsRepository = mWordsRepository.get();
  }
}
