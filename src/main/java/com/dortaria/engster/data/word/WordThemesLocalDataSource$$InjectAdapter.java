/*
 * Supplies WordThemesLocalDataSource to the Dagger graph: attach resolves the DatabaseHelper
 * binding through the linker, getDependencies lists it as a constructor dependency, and get builds
 * a new data source from it.
 */
package com.dortaria.engster.data.word;

import com.dortaria.engster.db.DatabaseHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WordThemesLocalDataSource$$InjectAdapter extends Binding<WordThemesLocalDataSource> implements Provider<WordThemesLocalDataSource> {
  private Binding<DatabaseHelper> databaseHelper;

  public WordThemesLocalDataSource$$InjectAdapter() {
    // The false flag leaves this binding non-singleton, so each get call creates a fresh instance;
    // the repository that holds one is itself a singleton.
    super("com.dortaria.engster.data.word.WordThemesLocalDataSource", "members/com.dortaria.engster.data.word.WordThemesLocalDataSource", false, com.dortaria.engster.data.word.WordThemesLocalDataSource.class);
  }

  @Override public void attach(Linker linker) {
    databaseHelper = (Binding<DatabaseHelper>) linker.requestBinding("com.dortaria.engster.db.DatabaseHelper", com.dortaria.engster.data.word.WordThemesLocalDataSource.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(databaseHelper);
  }

  @Override public WordThemesLocalDataSource get() {
    return new WordThemesLocalDataSource(databaseHelper.get());
  }

}
