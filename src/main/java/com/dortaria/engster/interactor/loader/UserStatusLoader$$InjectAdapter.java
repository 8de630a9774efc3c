package com.dortaria.engster.interactor.loader;

import androidx.loader.content.AsyncTaskLoader;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.data.practice.PracticesRepository;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<UserStatusLoader>} implementation which satisfies three duties:
 * <ul>
 *   <li>Well-behaved {@link javax.inject.Provider} implementation, which other bindings can depend
 *       on rather than on each other.
 *   <li>Injector of fields annotated {@code @Inject}.
 *   <li>Invoker of methods annotated {@code @Inject}.
 * </ul>
 * <p>This binding also ensures that fields and methods annotated {@code @Inject} in all superclasses
 * in the type's hierarchy are injected.
 */
public final class UserStatusLoader$$InjectAdapter extends Binding<UserStatusLoader> implements MembersInjector<UserStatusLoader> {
  private Binding<UserManager> mUserManager;
  private Binding<ApiService> mApiService;
  private Binding<AchievementsManager> mAchievementsManager;
  private Binding<CardsRepository> mCardsRepository;
  private Binding<LessonsRepository> mLessonsRepository;
  private Binding<PracticesRepository> mPracticesRepository;
  private Binding<AsyncTaskLoader> supertype;

  public UserStatusLoader$$InjectAdapter() {
    // The provide key is null and the members key carries the "members/" prefix, so this binding
    // only fills fields of an instance created elsewhere. It never constructs a UserStatusLoader
    // and is not a singleton.
    super(null, "members/com.dortaria.engster.interactor.loader.UserStatusLoader", false, UserStatusLoader.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each key string must equal the fully qualified name of the field's type. A mismatch is only
    // caught when the graph is linked, not when the code compiles.
    mUserManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", UserStatusLoader.class, getClass().getClassLoader());
    mApiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", UserStatusLoader.class, getClass().getClassLoader());
    mAchievementsManager = (Binding<AchievementsManager>) linker.requestBinding("com.dortaria.engster.managers.AchievementsManager", UserStatusLoader.class, getClass().getClassLoader());
    mCardsRepository = (Binding<CardsRepository>) linker.requestBinding("com.dortaria.engster.data.card.CardsRepository", UserStatusLoader.class, getClass().getClassLoader());
    mLessonsRepository = (Binding<LessonsRepository>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonsRepository", UserStatusLoader.class, getClass().getClassLoader());
    mPracticesRepository = (Binding<PracticesRepository>) linker.requestBinding("com.dortaria.engster.data.practice.PracticesRepository", UserStatusLoader.class, getClass().getClassLoader());
    // AsyncTaskLoader is requested as a library members binding that need not have injections, so
    // the walk into the superclass succeeds even though it declares no injected members.
    supertype = (Binding<AsyncTaskLoader>) linker.requestBinding("members/androidx.loader.content.AsyncTaskLoader", UserStatusLoader.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  /**
   * Used internally gather complete dependencies. Returns a set containing avery
   * dependency required by an {@code @Inject} field or method belonging to {@code type} or any of
   * its supertypes.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members-injection dependencies are reported. getBindings stays untouched because
    // nothing here is provided through a constructor.
    injectMembersBindings.add(mUserManager);
    injectMembersBindings.add(mApiService);
    injectMembersBindings.add(mAchievementsManager);
    injectMembersBindings.add(mCardsRepository);
    injectMembersBindings.add(mLessonsRepository);
    injectMembersBindings.add(mPracticesRepository);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects field {@link UserStatusLoader#mUserManager} and all fields annotated
   * with {@code @}{@link javax.inject.Inject}. Also invokes methods
   * annotated with {@code @}{@link javax.inject.Inject}.
   */
  @Override
  public void injectMembers(UserStatusLoader object) {
    // Each get() resolves through the bindings obtained in attach, so attach must run first or
    // these references are null.
    object.mUserManager = mUserManager.get();
    object.mApiService = mApiService.get();
    object.mAchievementsManager = mAchievementsManager.get();
    object.mCardsRepository = mCardsRepository.get();
    object.mLessonsRepository = mLessonsRepository.get();
    object.mPracticesRepository = mPracticesRepository.get();
    // Superclass members are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
