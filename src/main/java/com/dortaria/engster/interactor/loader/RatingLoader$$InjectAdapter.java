/*
 * Dagger binding that injects RatingLoader's user manager, API service and contacts repository and
 * then the AsyncTaskLoader supertype's members. attach resolves the bindings by type name,
 * getDependencies reports all four, and injectMembers assigns the three fields before delegating
 * to the supertype. BabylonRatingLoader inherits these fields, so the injected state here is what
 * its call factories use. attach must run first, since the binding fields start out null.
 */
package com.dortaria.engster.interactor.loader;

import androidx.loader.content.AsyncTaskLoader;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.data.contacts.ContactsRepository;
import com.dortaria.engster.managers.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class RatingLoader$$InjectAdapter extends Binding<RatingLoader> implements MembersInjector<RatingLoader> {
  private Binding<UserManager> mUserManager;
  private Binding<ApiService> mApiService;
  private Binding<ContactsRepository> mContactsRepository;
  private Binding<AsyncTaskLoader> supertypeBinding;

  public RatingLoader$$InjectAdapter() {
    // Members-only, not a singleton: loaders are constructed by callers and only have their fields
    // filled here.
    super(null, "members/com.dortaria.engster.interactor.loader.RatingLoader", NOT_SINGLETON, RatingLoader.class);
  }

  @Override
  public void attach(Linker linker) {
    mUserManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", RatingLoader.class, getClass().getClassLoader());
    mApiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", RatingLoader.class, getClass().getClassLoader());
    mContactsRepository = (Binding<ContactsRepository>) linker.requestBinding("com.dortaria.engster.data.contacts.ContactsRepository", RatingLoader.class, getClass().getClassLoader());
    // The false flag accepts a supertype that has no injectable fields.
    supertypeBinding = (Binding<AsyncTaskLoader>) linker.requestBinding("members/androidx.loader.content.AsyncTaskLoader", RatingLoader.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUserManager);
    injectMembersBindings.add(mApiService);
    injectMembersBindings.add(mContactsRepository);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public void injectMembers(RatingLoader object) {
    object.mUserManager = mUserManager.get();
    object.mApiService = mApiService.get();
    object.mContactsRepository = mContactsRepository.get();
    // Supertype injection follows the three field assignments.
    supertypeBinding.injectMembers(object);
  }
}
