package com.dortaria.engster.data.lesson;

import com.dortaria.engster.db.DatabaseHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that builds LessonsLocalDataSource from a DatabaseHelper.
 */
public final  class LessonsLocalDataSource$$InjectAdapter extends Binding<LessonsLocalDataSource> implements Provider<LessonsLocalDataSource> {
  private  Binding<DatabaseHelper> databaseHelper;

  public LessonsLocalDataSource$$InjectAdapter() {
    // The false flag makes it non-singleton, so every get call builds a new instance.
    super("com.dortaria.engster.data.lesson.LessonsLocalDataSource", "members/com.dortaria.engster.data.lesson.LessonsLocalDataSource", false, LessonsLocalDataSource.class);
  }

  /**
   * Requests the bindings of all dependencies and saves them for later use in {@link #get}.
   *
   * @param linker used to request bindings.
   */
  @Override public void attach(Linker linker) {
    // The key is DatabaseHelper's full class name and must follow it if that class moves.
    databaseHelper = (Binding<DatabaseHelper>) linker.requestBinding("com.dortaria.engster.db.DatabaseHelper", LessonsLocalDataSource.class, getClass().getClassLoader());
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
  @Override public LessonsLocalDataSource get() {
    return new LessonsLocalDataSource(databaseHelper.get());
  }
}
