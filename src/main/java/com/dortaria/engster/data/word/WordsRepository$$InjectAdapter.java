/*
 * Supplies WordsRepository to the Dagger graph: attach requests the WordsLocalDataSource binding,
 * getDependencies reports it for graph checks, and get wraps the resolved data source in a new
 * repository. The true flag marks the binding as a singleton, so its per-theme cache is shared.
 */
package com.dortaria.engster.data.word;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WordsRepository$$InjectAdapter extends Binding<WordsRepository> implements Provider<WordsRepository> {
  private Binding<WordsLocalDataSource> localDataSource;

  public WordsRepository$$InjectAdapter() {
    super("com.dortaria.engster.data.word.WordsRepository", "members/com.dortaria.engster.data.word.WordsRepository", true, com.dortaria.engster.data.word.WordsRepository.class);
  }

  @Override public void attach(Linker linker) {
    localDataSource = (Binding<WordsLocalDataSource>) linker.requestBinding("com.dortaria.engster.data.word.WordsLocalDataSource", com.dortaria.engster.data.word.WordsRepository.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(localDataSource);
  }

  @Override public WordsRepository get() {
    return new WordsRepository(localDataSource.get());
  }

}
