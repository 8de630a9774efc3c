package com.dortaria.engster.data.practice;

import com.dortaria.engster.db.DatabaseHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that builds PracticesLocalDataSource from a DatabaseHelper.
 */
public final  class PracticesLocalDataSource$$InjectAdapter extends Binding<PracticesLocalDataSource> implements Provider<PracticesLocalDataSource> {
  private  Binding<DatabaseHelper> databaseHelper;

  public PracticesLocalDataSource$$InjectAdapter() {
    // The false flag means each get makes a new instance; PracticesRepository keeps the one it
    // receives.
    super("com.dortaria.engster.data.practice.PracticesLocalDataSource", "members/com.dortaria.engster.data.practice.PracticesLocalDataSource", false, PracticesLocalDataSource.class);
  }

  /**
   * Requests the bindings of all dependencies and saves them for later use in {@link #get}.
   *
   * @param linker used to request bindings.
   */
  @Override public void attach(Linker linker) {
    // The key is DatabaseHelper's full class name and must follow that class if it moves.
    databaseHelper = (Binding<DatabaseHelper>) linker.requestBinding("com.dortaria.engster.db.DatabaseHelper", PracticesLocalDataSource.class, getClass().getClassLoader());
  }

  /**
   * Notifies the linker of all bindings required to create instances.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(databaseHelper);
  }

  /**
   * Returns a fully-injected instance of this binding's type.
   */
  @Override public PracticesLocalDataSource get() {
    return new PracticesLocalDataSource(databaseHelper.get());
  }
}
