/*
 * Constructs PracticeSyncManager for the Dagger 1 object graph. attach fetches the ApiService and
 * PracticesRepository bindings from the Linker by fully qualified class name. getDependencies adds
 * both to the first set it receives and leaves the second unused. get passes one instance from
 * each binding to the constructor, so calling it before attach would dereference null fields.
 */
package com.dortaria.engster.managers;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.data.practice.PracticesRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PracticeSyncManager$$InjectAdapter extends Binding<PracticeSyncManager> implements Provider<PracticeSyncManager> {
private Binding<ApiService> apiService;
private Binding<PracticesRepository> practicesRepository;
public PracticeSyncManager$$InjectAdapter() {
      // true marks the binding as a singleton, matching the class's Singleton annotation.
      super("com.dortaria.engster.managers.PracticeSyncManager", "members/com.dortaria.engster.managers.PracticeSyncManager", true, com.dortaria.engster.managers.PracticeSyncManager.class);
    }

 @Override
    public void attach(Linker linker) {
    apiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", com.dortaria.engster.managers.PracticeSyncManager.class, getClass().getClassLoader());
    practicesRepository = (Binding<PracticesRepository>) linker.requestBinding("com.dortaria.engster.data.practice.PracticesRepository", com.dortaria.engster.managers.PracticeSyncManager.class, getClass().getClassLoader());
    }

@Override
    public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindings2) {
        injectMembersBindings.add(apiService);
        injectMembersBindings.add(practicesRepository);
    }

    @Override
    public PracticeSyncManager get() {
    return new PracticeSyncManager(apiService.get(),practicesRepository.get());
    }
}
