/*
 * Supplies and fills ProfilePresenter instances for the dependency graph through field injection.
 * attach resolves six field bindings plus the MvpBasePresenter member injector. getDependencies
 * reports all seven as member-injection dependencies and none as get-bindings, since the presenter
 * is built with its no-argument constructor. get constructs the presenter and then calls
 * injectMembers. attach must run before get or injectMembers.
 */
package com.dortaria.engster.mvp.presenter;

import android.content.Context;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.db.DatabaseHelper;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.mvp.common.MvpBasePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} that injects the dependencies of ProfilePresenter.
 */
public final class ProfilePresenter$$InjectAdapter extends Binding<ProfilePresenter> implements Provider<ProfilePresenter>, MembersInjector<ProfilePresenter> {
  private Binding<UserManager> mUserManager;
  private Binding<ApiService> mApiService;
  /**
   * Context is requested by its plain Android type, so whichever Context the graph binds is the
   * one ProfilePresenter receives.
   */
  private Binding<Context> mContext;
  private Binding<JobManager> mJobManager;
  private Binding<AchievementsManager> mAchievementsManager;
  private Binding<DatabaseHelper> mDatabaseHelper;
  private Binding<MvpBasePresenter> supertype;

  public ProfilePresenter$$InjectAdapter() {
    super("com.dortaria.engster.mvp.presenter.ProfilePresenter", "members/com.dortaria.engster.mvp.presenter.ProfilePresenter", false, ProfilePresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mUserManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", ProfilePresenter.class, getClass().getClassLoader());
    mApiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", ProfilePresenter.class, getClass().getClassLoader());
    mContext = (Binding<Context>) linker.requestBinding("android.content.Context", ProfilePresenter.class, getClass().getClassLoader());
    mJobManager = (Binding<JobManager>) linker.requestBinding("com.dortaria.engster.job.common.JobManager", ProfilePresenter.class, getClass().getClassLoader());
    mAchievementsManager = (Binding<AchievementsManager>) linker.requestBinding("com.dortaria.engster.managers.AchievementsManager", ProfilePresenter.class, getClass().getClassLoader());
    mDatabaseHelper = (Binding<DatabaseHelper>) linker.requestBinding("com.dortaria.engster.db.DatabaseHelper", ProfilePresenter.class, getClass().getClassLoader());
    supertype = (Binding<MvpBasePresenter>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpBasePresenter", ProfilePresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything goes into the member set because nothing is passed to the constructor.
    injectMembersBindings.add(mUserManager);
    injectMembersBindings.add(mApiService);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mJobManager);
    injectMembersBindings.add(mAchievementsManager);
    injectMembersBindings.add(mDatabaseHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProfilePresenter get() {
    // The constructor also injects itself through App, so these fields are assigned on both paths.
    ProfilePresenter result = new ProfilePresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProfilePresenter object) {
    // Each field receives whatever its binding returns at call time; the adapter holds no
    // instances of its own.
    object.mUserManager = mUserManager.get();
    object.mApiService = mApiService.get();
    object.mContext = mContext.get();
    object.mJobManager = mJobManager.get();
    object.mAchievementsManager = mAchievementsManager.get();
    object.mDatabaseHelper = mDatabaseHelper.get();
    // Superclass fields are filled last, after the six presenter fields.
    supertype.injectMembers(object);
  }

}
