package com.dortaria.engster.data.practice;

import com.dortaria.engster.db.DatabaseHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that builds PracticeToDicRepository from a DatabaseHelper.
 */
public final  class PracticeToDicRepository$$InjectAdapter extends Binding<PracticeToDicRepository> implements Provider<PracticeToDicRepository> {
  private  Binding<DatabaseHelper> databaseHelper;

  public PracticeToDicRepository$$InjectAdapter() {
    // The false flag matches the missing @Singleton, so each get builds a new repository.
    super("com.dortaria.engster.data.practice.PracticeToDicRepository", "members/com.dortaria.engster.data.practice.PracticeToDicRepository", false, PracticeToDicRepository.class);
  }

  /**
   * Requests the bindings of all dependencies and saves them for later use in {@link #get}.
   *
   * @param linker used to request bindings.
   */
  @Override public void attach(Linker linker) {
    databaseHelper = (Binding<DatabaseHelper>) linker.requestBinding("com.dortaria.engster.db.DatabaseHelper", PracticeToDicRepository.class, getClass().getClassLoader());
  }

  /**
   * Notifies the linker of all bindings required to create instances.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // injectMembersBindings stays empty because nothing is field-injected.
    getBindings.add(databaseHelper);
  }

  /**
   * Returns a fully-injected instance of this binding's type.
   */
  @Override public PracticeToDicRepository get() {
    return new PracticeToDicRepository(databaseHelper.get());
  }
}
