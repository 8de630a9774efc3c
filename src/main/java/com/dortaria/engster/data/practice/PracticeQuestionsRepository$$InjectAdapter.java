package com.dortaria.engster.data.practice;

import com.dortaria.engster.db.DatabaseHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that builds PracticeQuestionsRepository from a DatabaseHelper.
 */
public final  class PracticeQuestionsRepository$$InjectAdapter extends Binding<PracticeQuestionsRepository> implements Provider<PracticeQuestionsRepository> {
  private  Binding<DatabaseHelper> databaseHelper;

  public PracticeQuestionsRepository$$InjectAdapter() {
    // The true flag matches @Singleton on the class, and the two must change together.
    super("com.dortaria.engster.data.practice.PracticeQuestionsRepository", "members/com.dortaria.engster.data.practice.PracticeQuestionsRepository", true, PracticeQuestionsRepository.class);
  }

  /**
   * Requests the bindings of all dependencies and saves them for later use in {@link #get}.
   *
   * @param linker used to request bindings.
   */
  @Override public void attach(Linker linker) {
    // The key is DatabaseHelper's full class name and must follow that class if it is renamed or
    // moved.
    databaseHelper = (Binding<DatabaseHelper>) linker.requestBinding("com.dortaria.engster.db.DatabaseHelper", PracticeQuestionsRepository.class, getClass().getClassLoader());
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
  @Override public PracticeQuestionsRepository get() {
    return new PracticeQuestionsRepository(databaseHelper.get());
  }
}
