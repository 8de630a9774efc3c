/*
 * Lets Dagger 1 fill TaskActivity's injected fields. attach asks the Linker for a binding for each
 * of the five dependencies, plus the members binding of QuestionsActivity. getDependencies reports
 * all six as members-injection dependencies, and injectMembers assigns the fields and then hands
 * the object to the parent binding. attach must run before injectMembers, because every binding
 * field stays null until then. The adapter only injects members and never constructs a
 * TaskActivity.
 */
package com.dortaria.engster.view.activity.task;

import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.interactor.GenerateCreateBlockTaskUseCase;
import com.dortaria.engster.notification.NotificationHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class TaskActivity$$InjectAdapter extends Binding<TaskActivity> implements MembersInjector<TaskActivity> {
  private Binding<WordsRepository> mWordsRepository;
  private Binding<TasksRepository> mTasksRepository;
  private Binding<CardsRepository> mCardsRepository;
  private Binding<GenerateCreateBlockTaskUseCase> mGenerateCreateBlockTaskUseCase;
  private Binding<NotificationHelper> mNotificationHelper;
  private Binding<QuestionsActivity> supertype;

  public TaskActivity$$InjectAdapter() {
    // The null provide key means this binding cannot create instances, which suits the abstract
    // TaskActivity. The "members/" key marks it as field injection only, and false marks it as not
    // a singleton.
    super(null, "members/com.dortaria.engster.view.activity.task.TaskActivity", false, TaskActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mWordsRepository = (Binding<WordsRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordsRepository", TaskActivity.class, getClass().getClassLoader());
    mTasksRepository = (Binding<TasksRepository>) linker.requestBinding("com.dortaria.engster.data.task.TasksRepository", TaskActivity.class, getClass().getClassLoader());
    mCardsRepository = (Binding<CardsRepository>) linker.requestBinding("com.dortaria.engster.data.card.CardsRepository", TaskActivity.class, getClass().getClassLoader());
    mGenerateCreateBlockTaskUseCase = (Binding<GenerateCreateBlockTaskUseCase>) linker.requestBinding("com.dortaria.engster.interactor.GenerateCreateBlockTaskUseCase", TaskActivity.class, getClass().getClassLoader());
    mNotificationHelper = (Binding<NotificationHelper>) linker.requestBinding("com.dortaria.engster.notification.NotificationHelper", TaskActivity.class, getClass().getClassLoader());
    // The extra false and true arguments relax the Linker's checks on the supertype binding, so
    // QuestionsActivity need not have injectable fields of its own.
    supertype = (Binding<QuestionsActivity>) linker.requestBinding("members/com.dortaria.engster.view.activity.task.QuestionsActivity", TaskActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings go into injectMembersBindings and none into getBindings, since this binding
    // only injects fields and never provides an instance.
    injectMembersBindings.add(mWordsRepository);
    injectMembersBindings.add(mTasksRepository);
    injectMembersBindings.add(mCardsRepository);
    injectMembersBindings.add(mGenerateCreateBlockTaskUseCase);
    injectMembersBindings.add(mNotificationHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(TaskActivity object) {
    // Each get() resolves its dependency from the graph at injection time, and the subclass's own
    // fields are assigned in any order.
    object.mWordsRepository = mWordsRepository.get();
    object.mTasksRepository = mTasksRepository.get();
    object.mCardsRepository = mCardsRepository.get();
    object.mGenerateCreateBlockTaskUseCase = mGenerateCreateBlockTaskUseCase.get();
    object.mNotificationHelper = mNotificationHelper.get();
    // Parent fields are injected after the subclass's own, and the QuestionsActivity binding
    // continues up the hierarchy.
    supertype.injectMembers(object);
  }
}
