/*
 * Lets the Dagger object graph build and fill in a SyncService without reflection. The Linker
 * calls attach once to look up one Binding per injected field of SyncService, plus one for its
 * JobIntentService superclass; getDependencies then reports those bindings so the graph can check
 * and link them. Later, get() or injectMembers copies each binding's value into the matching
 * package-private field. A field added to or removed from SyncService needs a matching change in
 * all four methods: the field list, attach, getDependencies and injectMembers.
 */
package com.dortaria.engster.service;

import androidx.core.app.JobIntentService;

import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.AppParamsManager;
import com.dortaria.engster.managers.CardsSyncManger;
import com.dortaria.engster.managers.DictionaryManager;
import com.dortaria.engster.managers.LessonsSyncManager;
import com.dortaria.engster.managers.PracticeSyncManager;
import com.dortaria.engster.managers.TasksSyncManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.utils.downloader.CardFilesDownloader;
import com.dortaria.engster.utils.downloader.PracticeFilesDownloader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SyncService$$InjectAdapter extends Binding<SyncService> implements Provider<SyncService>, MembersInjector<SyncService> {
  private Binding<DictionaryManager> mDictionaryManager;
  private Binding<UserManager> mUserManager;
  private Binding<CardsSyncManger> mCardsSyncManger;
  private Binding<TasksSyncManager> mTasksSyncManager;
  private Binding<AchievementsManager> mAchievementsManager;
  private Binding<LessonsSyncManager> mLessonsSyncManager;
  private Binding<PracticeSyncManager> mPracticeSyncManager;
  private Binding<JobManager> mJobManager;
  private Binding<AppParamsManager> mAppParamsManager;
  private Binding<CardFilesDownloader> mCardFilesDownloader;
  private Binding<PracticeFilesDownloader> mPracticeFilesDownloader;
  private Binding<JobIntentService> supertype;

  public SyncService$$InjectAdapter() {
    // Registers under both the provide key (the class name) and the members key ("members/" plus
    // the class name); false means it is not a singleton, so each get() builds a new service.
    super("com.dortaria.engster.service.SyncService", "members/com.dortaria.engster.service.SyncService", false, SyncService.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each lookup uses the key of the field's type, names SyncService as the requester for error
    // reports, and uses this adapter's class loader to find the other adapters; all bindings stay
    // null until attach runs, so get() or injectMembers before linking throws
    // NullPointerException.
    mDictionaryManager = (Binding<DictionaryManager>) linker.requestBinding("com.dortaria.engster.managers.DictionaryManager", SyncService.class, getClass().getClassLoader());
    mUserManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", SyncService.class, getClass().getClassLoader());
    mCardsSyncManger = (Binding<CardsSyncManger>) linker.requestBinding("com.dortaria.engster.managers.CardsSyncManger", SyncService.class, getClass().getClassLoader());
    mTasksSyncManager = (Binding<TasksSyncManager>) linker.requestBinding("com.dortaria.engster.managers.TasksSyncManager", SyncService.class, getClass().getClassLoader());
    mAchievementsManager = (Binding<AchievementsManager>) linker.requestBinding("com.dortaria.engster.managers.AchievementsManager", SyncService.class, getClass().getClassLoader());
    mLessonsSyncManager = (Binding<LessonsSyncManager>) linker.requestBinding("com.dortaria.engster.managers.LessonsSyncManager", SyncService.class, getClass().getClassLoader());
    mPracticeSyncManager = (Binding<PracticeSyncManager>) linker.requestBinding("com.dortaria.engster.managers.PracticeSyncManager", SyncService.class, getClass().getClassLoader());
    mJobManager = (Binding<JobManager>) linker.requestBinding("com.dortaria.engster.job.common.JobManager", SyncService.class, getClass().getClassLoader());
    mAppParamsManager = (Binding<AppParamsManager>) linker.requestBinding("com.dortaria.engster.managers.AppParamsManager", SyncService.class, getClass().getClassLoader());
    mCardFilesDownloader = (Binding<CardFilesDownloader>) linker.requestBinding("com.dortaria.engster.utils.downloader.CardFilesDownloader", SyncService.class, getClass().getClassLoader());
    mPracticeFilesDownloader = (Binding<PracticeFilesDownloader>) linker.requestBinding("com.dortaria.engster.utils.downloader.PracticeFilesDownloader", SyncService.class, getClass().getClassLoader());
    // The two extra flags mean the superclass need not have any @Inject members of its own, and
    // its binding counts as library code in the graph's checks.
    supertype = (Binding<JobIntentService>) linker.requestBinding("members/androidx.core.app.JobIntentService", SyncService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into getBindings, because the service is
    // built with its no-argument constructor and takes nothing through it.
    injectMembersBindings.add(mDictionaryManager);
    injectMembersBindings.add(mUserManager);
    injectMembersBindings.add(mCardsSyncManger);
    injectMembersBindings.add(mTasksSyncManager);
    injectMembersBindings.add(mAchievementsManager);
    injectMembersBindings.add(mLessonsSyncManager);
    injectMembersBindings.add(mPracticeSyncManager);
    injectMembersBindings.add(mJobManager);
    injectMembersBindings.add(mAppParamsManager);
    injectMembersBindings.add(mCardFilesDownloader);
    injectMembersBindings.add(mPracticeFilesDownloader);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SyncService get() {
    // Builds with the plain constructor and then fills the fields; onCreate in SyncService calls
    // App.get(this).inject(this) instead, which leads to injectMembers on the instance Android
    // created.
    SyncService result = new SyncService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SyncService object) {
    // Each get() returns whatever its own binding provides, a shared instance if that type is
    // bound as a singleton, otherwise a new one.
    object.mDictionaryManager = mDictionaryManager.get();
    object.mUserManager = mUserManager.get();
    object.mCardsSyncManger = mCardsSyncManger.get();
    object.mTasksSyncManager = mTasksSyncManager.get();
    object.mAchievementsManager = mAchievementsManager.get();
    object.mLessonsSyncManager = mLessonsSyncManager.get();
    object.mPracticeSyncManager = mPracticeSyncManager.get();
    object.mJobManager = mJobManager.get();
    object.mAppParamsManager = mAppParamsManager.get();
    object.mCardFilesDownloader = mCardFilesDownloader.get();
    object.mPracticeFilesDownloader = mPracticeFilesDownloader.get();
    // Runs last, so superclass fields are filled after the subclass fields.
    supertype.injectMembers(object);
  }

}
