package com.dortaria.engster.job;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.job.common.Job;
import com.dortaria.engster.managers.RatingKeyManager;
import com.dortaria.engster.managers.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<PostTaskResultJob>} implementation which satisfies three duties:
 * <ul>
 *   <li>Well-behaved {@link javax.inject.Provider} implementation, which other bindings can depend
 *       on rather than on each other.
 *   <li>Injector of fields annotated {@code @Inject}.
 *   <li>Invoker of methods annotated {@code @Inject}.
 * </ul>
 * <p>This binding also ensures that fields and methods annotated {@code @Inject} in all superclasses
 * in the type's hierarchy are injected.
 */
public final class PostTaskResultJob$$InjectAdapter extends Binding<PostTaskResultJob> implements MembersInjector<PostTaskResultJob> {
  private Binding<ApiService> mApiService;
  private Binding<UserManager> mUserManager;
  private Binding<Context> mContext;
  private Binding<Bus> mBus;
  private Binding<RatingKeyManager> mRatingKeyManager;
  private Binding<TasksRepository> mTasksRepository;
  /**
   * This is Job's members binding, used to inject any fields declared in the superclass.
   */
  private Binding<Job> supertype;

  public PostTaskResultJob$$InjectAdapter() {
    // The provide key is null, so this binding only injects existing PostTaskResultJob instances
    // and is not a singleton.
    super(null, "members/com.dortaria.engster.job.PostTaskResultJob", false, PostTaskResultJob.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each key must equal the field type's fully qualified name. Renaming or moving a type without
    // updating its key breaks linking.
    mApiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", PostTaskResultJob.class, getClass().getClassLoader());
    mUserManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", PostTaskResultJob.class, getClass().getClassLoader());
    mContext = (Binding<Context>) linker.requestBinding("android.content.Context", PostTaskResultJob.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", PostTaskResultJob.class, getClass().getClassLoader());
    mRatingKeyManager = (Binding<RatingKeyManager>) linker.requestBinding("com.dortaria.engster.managers.RatingKeyManager", PostTaskResultJob.class, getClass().getClassLoader());
    // TasksRepository is needed only for the lookup of local task ids in execute.
    mTasksRepository = (Binding<TasksRepository>) linker.requestBinding("com.dortaria.engster.data.task.TasksRepository", PostTaskResultJob.class, getClass().getClassLoader());
    // Job is requested as a library binding that may have no injections, so the superclass walk
    // never fails for lack of injected members.
    supertype = (Binding<Job>) linker.requestBinding("members/com.dortaria.engster.job.common.Job", PostTaskResultJob.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  /**
   * Used internally gather complete dependencies. Returns a set containing avery
   * dependency required by an {@code @Inject} field or method belonging to {@code type} or any of
   * its supertypes.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every field binding plus the supertype is listed so the graph can verify them before
    // injection. getBindings is unused because nothing is constructed here.
    injectMembersBindings.add(mApiService);
    injectMembersBindings.add(mUserManager);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(mRatingKeyManager);
    injectMembersBindings.add(mTasksRepository);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects field {@link PostTaskResultJob#mApiService} and all fields annotated
   * with {@code @}{@link javax.inject.Inject}. Also invokes methods
   * annotated with {@code @}{@link javax.inject.Inject}.
   */
  @Override
  public void injectMembers(PostTaskResultJob object) {
    // These lookups require attach to have run first. Deserialized jobs need this call again,
    // since their services are transient.
    object.mApiService = mApiService.get();
    object.mUserManager = mUserManager.get();
    object.mContext = mContext.get();
    object.mBus = mBus.get();
    object.mRatingKeyManager = mRatingKeyManager.get();
    object.mTasksRepository = mTasksRepository.get();
    // Superclass injection follows this class's own fields.
    supertype.injectMembers(object);
  }

}
