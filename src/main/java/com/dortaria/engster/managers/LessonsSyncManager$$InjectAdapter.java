/*
 * Supplies LessonsSyncManager instances to the Dagger 1 object graph. attach must run first: it
 * asks the Linker for the ApiService and LessonsRepository bindings by fully qualified class name
 * and stores them in the two fields that getDependencies reports and get reads, so both fields are
 * null before attach. get calls the constructor with one instance from each binding, in the
 * constructor's parameter order.
 */
package com.dortaria.engster.managers;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.data.lesson.LessonsRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LessonsSyncManager$$InjectAdapter extends Binding<LessonsSyncManager> implements Provider<LessonsSyncManager> {
private Binding<ApiService> apiService;
private Binding<LessonsRepository> lessonsRepository;
public LessonsSyncManager$$InjectAdapter() {
      // The second key carries the members/ prefix, and true marks the binding as a singleton,
      // matching the class's Singleton annotation.
      super("com.dortaria.engster.managers.LessonsSyncManager", "members/com.dortaria.engster.managers.LessonsSyncManager", true, com.dortaria.engster.managers.LessonsSyncManager.class);
    }

 @Override
    public void attach(Linker linker) {
    apiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", com.dortaria.engster.managers.LessonsSyncManager.class, getClass().getClassLoader());
    lessonsRepository = (Binding<LessonsRepository>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonsRepository", com.dortaria.engster.managers.LessonsSyncManager.class, getClass().getClassLoader());
    }

@Override
    public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindings2) {
        injectMembersBindings.add(apiService);
        injectMembersBindings.add(lessonsRepository);
    }

    @Override
    public LessonsSyncManager get() {
    return new LessonsSyncManager(apiService.get(),lessonsRepository.get());
    }
}
