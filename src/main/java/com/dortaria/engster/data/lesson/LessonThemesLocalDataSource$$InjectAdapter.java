/*
 * Provides LessonThemesLocalDataSource to the dependency graph. attach resolves the DatabaseHelper
 * binding, getDependencies reports it for linking, and get builds a data source on that helper.
 * attach must run before get, which reads the field.
 */
package com.dortaria.engster.data.lesson;

import com.dortaria.engster.db.DatabaseHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LessonThemesLocalDataSource$$InjectAdapter extends Binding<LessonThemesLocalDataSource> implements Provider<LessonThemesLocalDataSource> {
  private Binding<DatabaseHelper> databaseHelper;

  public LessonThemesLocalDataSource$$InjectAdapter() {
    // The false flag marks the binding as non-singleton, so each request gets a new data source;
    // the class has no @Singleton.
    super("com.dortaria.engster.data.lesson.LessonThemesLocalDataSource", "members/com.dortaria.engster.data.lesson.LessonThemesLocalDataSource", false, LessonThemesLocalDataSource.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    databaseHelper = (Binding<DatabaseHelper>) linker.requestBinding("com.dortaria.engster.db.DatabaseHelper", LessonThemesLocalDataSource.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(databaseHelper);
  }

  @Override
  public LessonThemesLocalDataSource get() {
    return new LessonThemesLocalDataSource(databaseHelper.get());
  }

}
