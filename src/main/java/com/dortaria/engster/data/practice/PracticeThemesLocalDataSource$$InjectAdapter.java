package com.dortaria.engster.data.practice;

import com.dortaria.engster.db.DatabaseHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that builds PracticeThemesLocalDataSource from a DatabaseHelper.
 */
public final  class PracticeThemesLocalDataSource$$InjectAdapter extends Binding<PracticeThemesLocalDataSource> implements Provider<PracticeThemesLocalDataSource> {
  private  Binding<DatabaseHelper> databaseHelper;

  public PracticeThemesLocalDataSource$$InjectAdapter() {
    // The false flag means not singleton; each get returns a new instance, though the repository
    // holds just one.
    super("com.dortaria.engster.data.practice.PracticeThemesLocalDataSource", "members/com.dortaria.engster.data.practice.PracticeThemesLocalDataSource", false, PracticeThemesLocalDataSource.class);
  }

  /**
   * Requests the bindings of all dependencies and saves them for later use in {@link #get}.
   *
   * @param linker used to request bindings.
   */
  @Override public void attach(Linker linker) {
    databaseHelper = (Binding<DatabaseHelper>) linker.requestBinding("com.dortaria.engster.db.DatabaseHelper", PracticeThemesLocalDataSource.class, getClass().getClassLoader());
  }

  /**
   * Notifies the linker of all bindings required to create instances.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only constructor dependencies are listed, since this class has no injected fields.
    getBindings.add(databaseHelper);
  }

  /**
   * Returns a fully-injected instance of this binding's type.
   */
  @Override public PracticeThemesLocalDataSource get() {
    return new PracticeThemesLocalDataSource(databaseHelper.get());
  }
}
