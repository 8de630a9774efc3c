/*
 * Supplies WordsLocalDataSource to the Dagger graph: attach looks up the DatabaseHelper binding
 * through the linker, getDependencies reports it as a constructor dependency, and get creates the
 * data source from it.
 */
package com.dortaria.engster.data.word;

import com.dortaria.engster.db.DatabaseHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WordsLocalDataSource$$InjectAdapter extends Binding<WordsLocalDataSource> implements Provider<WordsLocalDataSource> {
  private Binding<DatabaseHelper> databaseHelper;

  public WordsLocalDataSource$$InjectAdapter() {
    // The false flag leaves the binding non-singleton, so each get builds a new instance.
    super("com.dortaria.engster.data.word.WordsLocalDataSource", "members/com.dortaria.engster.data.word.WordsLocalDataSource", false, com.dortaria.engster.data.word.WordsLocalDataSource.class);
  }

  @Override public void attach(Linker linker) {
    databaseHelper = (Binding<DatabaseHelper>) linker.requestBinding("com.dortaria.engster.db.DatabaseHelper", com.dortaria.engster.data.word.WordsLocalDataSource.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(databaseHelper);
  }

  @Override public WordsLocalDataSource get() {
    return new WordsLocalDataSource(databaseHelper.get());
  }

}
