package com.dortaria.engster.job;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.job.common.Job;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.RatingKeyManager;
import com.dortaria.engster.managers.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<PostBabylonResultJob>} implementation which satisfies three duties:
 * <ul>
 *   <li>Well-behaved {@link javax.inject.Provider} implementation, which other bindings can depend
 *       on rather than on each other.
 *   <li>Injector of fields annotated {@code @Inject}.
 *   <li>Invoker of methods annotated {@code @Inject}.
 * </ul>
 * <p>This binding also ensures that fields and methods annotated {@code @Inject} in all superclasses
 * in the type's hierarchy are injected.
 */
public final class PostBabylonResultJob$$InjectAdapter extends Binding<PostBabylonResultJob> implements MembersInjector<PostBabylonResultJob> {
  private Binding<ApiService> mApiService;
  private Binding<UserManager> mUserManager;
  private Binding<Context> mContext;
  private Binding<Bus> mBus;
  private Binding<AchievementsManager> mAchievementsManager;
  private Binding<RatingKeyManager> mRatingKeyManager;
  /**
   * This refers to Job's members binding, used to inject fields declared in the superclass.
   */
  private Binding<Job> supertype;

  public PostBabylonResultJob$$InjectAdapter() {
    // With a null provide key, this binding only injects an existing PostBabylonResultJob and
    // never creates one. The false marks it as not a singleton.
    super(null, "members/com.dortaria.engster.job.PostBabylonResultJob", false, PostBabylonResultJob.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Key strings must match each field's fully qualified type name exactly. A wrong name surfaces
    // only when the graph is linked.
    mApiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", PostBabylonResultJob.class, getClass().getClassLoader());
    mUserManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", PostBabylonResultJob.class, getClass().getClassLoader());
    // Context is requested by class name alone, so the graph must bind exactly one Context for
    // this to resolve.
    mContext = (Binding<Context>) linker.requestBinding("android.content.Context", PostBabylonResultJob.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", PostBabylonResultJob.class, getClass().getClassLoader());
    mAchievementsManager = (Binding<AchievementsManager>) linker.requestBinding("com.dortaria.engster.managers.AchievementsManager", PostBabylonResultJob.class, getClass().getClassLoader());
    mRatingKeyManager = (Binding<RatingKeyManager>) linker.requestBinding("com.dortaria.engster.managers.RatingKeyManager", PostBabylonResultJob.class, getClass().getClassLoader());
    // Job is requested as a library members binding without required injections, so the walk into
    // the superclass succeeds even if Job declares no injected members.
    supertype = (Binding<Job>) linker.requestBinding("members/com.dortaria.engster.job.common.Job", PostBabylonResultJob.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  /**
   * Used internally gather complete dependencies. Returns a set containing avery
   * dependency required by an {@code @Inject} field or method belonging to {@code type} or any of
   * its supertypes.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members-injection bindings are added. getBindings is left alone because this binding
    // provides no constructor.
    injectMembersBindings.add(mApiService);
    injectMembersBindings.add(mUserManager);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(mAchievementsManager);
    injectMembersBindings.add(mRatingKeyManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects field {@link PostBabylonResultJob#mApiService} and all fields annotated
   * with {@code @}{@link javax.inject.Inject}. Also invokes methods
   * annotated with {@code @}{@link javax.inject.Inject}.
   */
  @Override
  public void injectMembers(PostBabylonResultJob object) {
    // These lookups depend on attach having run. Transient fields restored from serialization need
    // this call again before execute.
    object.mApiService = mApiService.get();
    object.mUserManager = mUserManager.get();
    object.mContext = mContext.get();
    object.mBus = mBus.get();
    object.mAchievementsManager = mAchievementsManager.get();
    object.mRatingKeyManager = mRatingKeyManager.get();
    // Superclass fields are filled last, after this class's own.
    supertype.injectMembers(object);
  }

}
