/*
 * Provides LessonQuestionsRepository to the dependency graph. attach resolves the DatabaseHelper
 * binding, getDependencies reports it for linking, and get constructs the repository with the
 * resolved helper. attach has to run first, since get reads the field it sets.
 */
package com.dortaria.engster.data.lesson;

import com.dortaria.engster.db.DatabaseHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LessonQuestionsRepository$$InjectAdapter extends Binding<LessonQuestionsRepository> implements Provider<LessonQuestionsRepository> {
  private Binding<DatabaseHelper> databaseHelper;

  public LessonQuestionsRepository$$InjectAdapter() {
    // The true flag makes the graph keep a single instance, matching the class's @Singleton
    // annotation.
    super("com.dortaria.engster.data.lesson.LessonQuestionsRepository", "members/com.dortaria.engster.data.lesson.LessonQuestionsRepository", true, LessonQuestionsRepository.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    databaseHelper = (Binding<DatabaseHelper>) linker.requestBinding("com.dortaria.engster.db.DatabaseHelper", LessonQuestionsRepository.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(databaseHelper);
  }

  @Override
  public LessonQuestionsRepository get() {
    return new LessonQuestionsRepository(databaseHelper.get());
  }

}
