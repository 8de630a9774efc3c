/*
 * Dagger binding that injects the seven fields of ProgressDataLoader: the API service, user
 * manager and five repositories, followed by the AsyncTaskLoader supertype's members. attach looks
 * up each binding by its type key, getDependencies lists all eight so the graph can check them,
 * and injectMembers copies each resolved instance into the loader's field. Adding an injected
 * field to ProgressDataLoader needs a matching field, request, dependency entry and assignment
 * here, or the new field stays null. attach must run before injectMembers, because every binding
 * field starts out null.
 */
package com.dortaria.engster.interactor.loader;

import androidx.loader.content.AsyncTaskLoader;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.data.practice.PracticesRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.managers.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ProgressDataLoader$$InjectAdapter extends Binding<ProgressDataLoader> implements MembersInjector<ProgressDataLoader> {
  private Binding<ApiService> mApiService;
  private Binding<UserManager> mUserManager;
  private Binding<CardsRepository> mCardsRepository;
  private Binding<TasksRepository> mTasksRepository;
  private Binding<LessonsRepository> mLessonsRepository;
  private Binding<PracticesRepository> mPracticesRepository;
  private Binding<WordsRepository> mWordsRepository;
  private Binding<AsyncTaskLoader> supertypeBinding;

  public ProgressDataLoader$$InjectAdapter() {
    // Members-only and not a singleton: this binding only fills fields of loaders constructed
    // elsewhere.
    super(null, "members/com.dortaria.engster.interactor.loader.ProgressDataLoader", NOT_SINGLETON, ProgressDataLoader.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is the fully qualified type name, so renaming or moving a repository class breaks
    // the lookup.
    mApiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", ProgressDataLoader.class, getClass().getClassLoader());
    mUserManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", ProgressDataLoader.class, getClass().getClassLoader());
    mCardsRepository = (Binding<CardsRepository>) linker.requestBinding("com.dortaria.engster.data.card.CardsRepository", ProgressDataLoader.class, getClass().getClassLoader());
    mTasksRepository = (Binding<TasksRepository>) linker.requestBinding("com.dortaria.engster.data.task.TasksRepository", ProgressDataLoader.class, getClass().getClassLoader());
    mLessonsRepository = (Binding<LessonsRepository>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonsRepository", ProgressDataLoader.class, getClass().getClassLoader());
    mPracticesRepository = (Binding<PracticesRepository>) linker.requestBinding("com.dortaria.engster.data.practice.PracticesRepository", ProgressDataLoader.class, getClass().getClassLoader());
    mWordsRepository = (Binding<WordsRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordsRepository", ProgressDataLoader.class, getClass().getClassLoader());
    // mustHaveInjections false lets the supertype link even though it has no injected fields of
    // its own.
    supertypeBinding = (Binding<AsyncTaskLoader>) linker.requestBinding("members/androidx.loader.content.AsyncTaskLoader", ProgressDataLoader.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every field binding goes into the members set, since all of them are used only during field
    // injection.
    injectMembersBindings.add(mApiService);
    injectMembersBindings.add(mUserManager);
    injectMembersBindings.add(mCardsRepository);
    injectMembersBindings.add(mTasksRepository);
    injectMembersBindings.add(mLessonsRepository);
    injectMembersBindings.add(mPracticesRepository);
    injectMembersBindings.add(mWordsRepository);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public void injectMembers(ProgressDataLoader object) {
    // get() is called once per field per injection; whether it returns a shared instance depends
    // on how each type is bound.
    object.mApiService = mApiService.get();
    object.mUserManager = mUserManager.get();
    object.mCardsRepository = mCardsRepository.get();
    object.mTasksRepository = mTasksRepository.get();
    object.mLessonsRepository = mLessonsRepository.get();
    object.mPracticesRepository = mPracticesRepository.get();
    object.mWordsRepository = mWordsRepository.get();
    // The supertype is injected last, after all of this class's fields are set.
    supertypeBinding.injectMembers(object);
  }
}
