/*
 * Supplies WordThemesRepository to the Dagger graph: attach requests the WordThemesLocalDataSource
 * binding from the linker, getDependencies reports it, and get constructs the repository around
 * the resolved data source. The true flag marks the binding as a singleton, so one repository and
 * its theme cache are shared.
 */
package com.dortaria.engster.data.word;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WordThemesRepository$$InjectAdapter extends Binding<WordThemesRepository> implements Provider<WordThemesRepository> {
  private Binding<WordThemesLocalDataSource> localDataSource;

  public WordThemesRepository$$InjectAdapter() {
    super("com.dortaria.engster.data.word.WordThemesRepository", "members/com.dortaria.engster.data.word.WordThemesRepository", true, com.dortaria.engster.data.word.WordThemesRepository.class);
  }

  @Override public void attach(Linker linker) {
    localDataSource = (Binding<WordThemesLocalDataSource>) linker.requestBinding("com.dortaria.engster.data.word.WordThemesLocalDataSource", com.dortaria.engster.data.word.WordThemesRepository.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(localDataSource);
  }

  @Override public WordThemesRepository get() {
    return new WordThemesRepository(localDataSource.get());
  }

}
