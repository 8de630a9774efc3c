/*
 * Creates a MainActivity and fills its injected fields for a Dagger 1 object graph. attach asks
 * the Linker for one binding per injected field, plus a members binding for BaseActivity, and
 * keeps them in the fields below. getDependencies reports those same bindings so the graph can
 * check and link them. get builds an instance and passes it to injectMembers, which copies each
 * binding's value into the matching activity field and then lets the BaseActivity binding fill the
 * inherited fields. attach must run before get or injectMembers; until then every binding field is
 * null and injection fails.
 */
package com.dortaria.engster.view.activity;

import com.squareup.otto.Bus;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.interactor.AddInitialTasksUseCase;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.AppParamsManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.notification.NotificationHelper;
import com.dortaria.engster.utils.RemoteTextMapper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MainActivity$$InjectAdapter extends Binding<MainActivity>
    implements Provider<MainActivity>, MembersInjector<MainActivity> {

  private Binding<NotificationHelper> mNotificationHelper;
  private Binding<AddInitialTasksUseCase> mAddInitialTasksUseCase;
  private Binding<AchievementsManager> mAchievementsManager;
  private Binding<TasksRepository> mTasksRepository;
  private Binding<CardsRepository> mCardsRepository;
  private Binding<UserManager> mUserManager;
  private Binding<JobManager> mJobManager;
  private Binding<RemoteTextMapper> mRemoteTextMapper;
  private Binding<Bus> mBus;
  private Binding<AppParamsManager> mAppParamsManager;
  private Binding<BaseActivity> supertype;

  public MainActivity$$InjectAdapter() {
    // The provide key is the class name and the members key carries the "members/" prefix; false
    // marks the binding as non-singleton, so each get() builds a new activity.
    super("com.dortaria.engster.view.activity.MainActivity", "members/com.dortaria.engster.view.activity.MainActivity", false, MainActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is the fully qualified type name of the field it serves; the Linker resolves it
    // later, so the returned binding may not be linked yet when it is stored here.
    mNotificationHelper = (Binding<NotificationHelper>) linker.requestBinding("com.dortaria.engster.notification.NotificationHelper", MainActivity.class, getClass().getClassLoader());
    mAddInitialTasksUseCase = (Binding<AddInitialTasksUseCase>) linker.requestBinding("com.dortaria.engster.interactor.AddInitialTasksUseCase", MainActivity.class, getClass().getClassLoader());
    mAchievementsManager = (Binding<AchievementsManager>) linker.requestBinding("com.dortaria.engster.managers.AchievementsManager", MainActivity.class, getClass().getClassLoader());
    mTasksRepository = (Binding<TasksRepository>) linker.requestBinding("com.dortaria.engster.data.task.TasksRepository", MainActivity.class, getClass().getClassLoader());
    mCardsRepository = (Binding<CardsRepository>) linker.requestBinding("com.dortaria.engster.data.card.CardsRepository", MainActivity.class, getClass().getClassLoader());
    mUserManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", MainActivity.class, getClass().getClassLoader());
    mJobManager = (Binding<JobManager>) linker.requestBinding("com.dortaria.engster.job.common.JobManager", MainActivity.class, getClass().getClassLoader());
    mRemoteTextMapper = (Binding<RemoteTextMapper>) linker.requestBinding("com.dortaria.engster.utils.RemoteTextMapper", MainActivity.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MainActivity.class, getClass().getClassLoader());
    mAppParamsManager = (Binding<AppParamsManager>) linker.requestBinding("com.dortaria.engster.managers.AppParamsManager", MainActivity.class, getClass().getClassLoader());
    // The "members/" key requests BaseActivity's field injector rather than a provider for it; the
    // two flags let BaseActivity have no injections of its own and mark the request as library
    // use.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.dortaria.engster.view.activity.BaseActivity", MainActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into the get set, because the values are
    // assigned to fields after construction and are never constructor arguments.
    injectMembersBindings.add(mNotificationHelper);
    injectMembersBindings.add(mAddInitialTasksUseCase);
    injectMembersBindings.add(mAchievementsManager);
    injectMembersBindings.add(mTasksRepository);
    injectMembersBindings.add(mCardsRepository);
    injectMembersBindings.add(mUserManager);
    injectMembersBindings.add(mJobManager);
    injectMembersBindings.add(mRemoteTextMapper);
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(mAppParamsManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MainActivity get() {
    // Uses MainActivity's no-argument constructor, so all field values come from injectMembers.
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainActivity object) {
    // Each get() delegates to the resolved binding, so scoping such as a shared Bus instance is
    // decided by that binding, not here.
    object.mNotificationHelper = mNotificationHelper.get();
    object.mAddInitialTasksUseCase = mAddInitialTasksUseCase.get();
    object.mAchievementsManager = mAchievementsManager.get();
    object.mTasksRepository = mTasksRepository.get();
    object.mCardsRepository = mCardsRepository.get();
    object.mUserManager = mUserManager.get();
    object.mJobManager = mJobManager.get();
    object.mRemoteTextMapper = mRemoteTextMapper.get();
    object.mBus = mBus.get();
    object.mAppParamsManager = mAppParamsManager.get();
    // The superclass fields are filled after this class's own fields, through the BaseActivity
    // members binding requested in attach.
    supertype.injectMembers(object);
  }

}
