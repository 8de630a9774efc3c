/*
 * Provides LessonToDicRepository to the dependency graph. attach resolves DatabaseHelper,
 * getDependencies reports it for linking, and get builds a repository on the resolved helper.
 * attach must run before get.
 */
package com.dortaria.engster.data.lesson;

import com.dortaria.engster.db.DatabaseHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LessonToDicRepository$$InjectAdapter extends Binding<LessonToDicRepository> implements Provider<LessonToDicRepository> {
  private Binding<DatabaseHelper> databaseHelper;

  public LessonToDicRepository$$InjectAdapter() {
    // The false flag makes the binding non-singleton, so every request constructs a new
    // repository, matching the class's lack of @Singleton.
    super("com.dortaria.engster.data.lesson.LessonToDicRepository", "members/com.dortaria.engster.data.lesson.LessonToDicRepository", false, LessonToDicRepository.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    databaseHelper = (Binding<DatabaseHelper>) linker.requestBinding("com.dortaria.engster.db.DatabaseHelper", LessonToDicRepository.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(databaseHelper);
  }

  @Override
  public LessonToDicRepository get() {
    return new LessonToDicRepository(databaseHelper.get());
  }

}
