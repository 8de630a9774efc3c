package com.dortaria.engster.view.activity.task;

import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.notification.NotificationHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding {@link dagger.internal.Binding} used to inject members into instances of {@link com.dortaria.engster.view.activity.task.VideoLessonTestActivity}.
 */
public final class VideoLessonTestActivity$$InjectAdapter extends Binding<VideoLessonTestActivity> implements Provider<VideoLessonTestActivity>, MembersInjector<VideoLessonTestActivity> {
  /**
   * Each dependency is held as a binding resolved in attach and read in injectMembers.
   */
  private Binding<TasksRepository> mTasksRepository;
  private Binding<LessonsRepository> mLessonsRepository;
  private Binding<NotificationHelper> mNotificationHelper;
  private Binding<QuestionsActivity> supertype;

  public VideoLessonTestActivity$$InjectAdapter() {
    // The first key provides instances and the "members/" key injects fields. False marks this
    // binding as not a singleton.
    super("com.dortaria.engster.view.activity.task.VideoLessonTestActivity", "members/com.dortaria.engster.view.activity.task.VideoLessonTestActivity", false, VideoLessonTestActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mTasksRepository = (Binding<TasksRepository>) linker.requestBinding("com.dortaria.engster.data.task.TasksRepository", VideoLessonTestActivity.class, getClass().getClassLoader());
    mLessonsRepository = (Binding<LessonsRepository>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonsRepository", VideoLessonTestActivity.class, getClass().getClassLoader());
    mNotificationHelper = (Binding<NotificationHelper>) linker.requestBinding("com.dortaria.engster.notification.NotificationHelper", VideoLessonTestActivity.class, getClass().getClassLoader());
    // Fields declared on QuestionsActivity are filled through this members binding. It is
    // requested without requiring injections of its own.
    supertype = (Binding<QuestionsActivity>) linker.requestBinding("members/com.dortaria.engster.view.activity.task.QuestionsActivity", VideoLessonTestActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependencies for this instance.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four are field injections and none is a constructor argument, so getBindings stays
    // empty.
    injectMembersBindings.add(mTasksRepository);
    injectMembersBindings.add(mLessonsRepository);
    injectMembersBindings.add(mNotificationHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects members into the given instance, configuring them as required.
   */
  @Override
  public void injectMembers(VideoLessonTestActivity object) {
    object.mTasksRepository = mTasksRepository.get();
    object.mLessonsRepository = mLessonsRepository.get();
    object.mNotificationHelper = mNotificationHelper.get();
    // This class's fields are set first, then QuestionsActivity's fields through supertype.
    supertype.injectMembers(object);
  }

  /**
   * Returns a provider that creates instances using {@link #new com.dortaria.engster.view.activity.task.VideoLessonTestActivity()} and injects {@code VideoLessonTestActivity}'s members.
   */
  @Override
  public VideoLessonTestActivity get() {
    // Only get builds an instance, through the no-arg constructor. An activity started by Android
    // receives its fields through injectMembers alone.
    VideoLessonTestActivity result = new VideoLessonTestActivity();
    injectMembers(result);
    return result;
  }
}
