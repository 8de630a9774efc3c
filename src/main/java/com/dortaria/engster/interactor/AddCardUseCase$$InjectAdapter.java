/*
 * Fills the seven @Inject fields of an existing AddCardUseCase, which is built by its own
 * constructor rather than by the graph. attach resolves one binding per field type from the
 * linker, getDependencies lists them as members-injection dependencies, and injectMembers copies a
 * value from each binding into the matching field. The provide key given to the superclass is
 * null, so this adapter serves only members injection under the members/ key. attach must precede
 * injectMembers.
 */
package com.dortaria.engster.interactor;

import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.notification.NotificationHelper;
import com.dortaria.engster.utils.downloader.WordFilesDownloader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link MembersInjector} implementation which injects the {@code @Inject}-annotated
 * fields of {@code AddCardUseCase}.
 */
public final class AddCardUseCase$$InjectAdapter extends Binding<AddCardUseCase>
    implements MembersInjector<AddCardUseCase> {
  /**
   * One binding per injected field; each stays null until attach runs.
   */
  private Binding<TasksRepository> mTasksRepository;
  private Binding<WordsRepository> mWordsRepository;
  private Binding<CardsRepository> mCardsRepository;
  private Binding<WordFilesDownloader> mWordFilesDownloader;
  private Binding<GetOrAddBlockTaskUseCase> mGetOrAddBlockTaskUseCase;
  private Binding<NotificationHelper> mNotificationHelper;
  private Binding<GenerateCreateBlockTaskUseCase> mGenerateCreateBlockTaskUseCase;

  public AddCardUseCase$$InjectAdapter() {
    // A null provide key means the graph cannot construct AddCardUseCase through this adapter; the
    // false flag marks the binding as not a singleton.
    super(null, "members/com.dortaria.engster.interactor.AddCardUseCase", false, AddCardUseCase.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mTasksRepository = (Binding<TasksRepository>) linker.requestBinding("com.dortaria.engster.data.task.TasksRepository", AddCardUseCase.class, getClass().getClassLoader());
    mWordsRepository = (Binding<WordsRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordsRepository", AddCardUseCase.class, getClass().getClassLoader());
    mCardsRepository = (Binding<CardsRepository>) linker.requestBinding("com.dortaria.engster.data.card.CardsRepository", AddCardUseCase.class, getClass().getClassLoader());
    mWordFilesDownloader = (Binding<WordFilesDownloader>) linker.requestBinding("com.dortaria.engster.utils.downloader.WordFilesDownloader", AddCardUseCase.class, getClass().getClassLoader());
    mGetOrAddBlockTaskUseCase = (Binding<GetOrAddBlockTaskUseCase>) linker.requestBinding("com.dortaria.engster.interactor.GetOrAddBlockTaskUseCase", AddCardUseCase.class, getClass().getClassLoader());
    mNotificationHelper = (Binding<NotificationHelper>) linker.requestBinding("com.dortaria.engster.notification.NotificationHelper", AddCardUseCase.class, getClass().getClassLoader());
    mGenerateCreateBlockTaskUseCase = (Binding<GenerateCreateBlockTaskUseCase>) linker.requestBinding("com.dortaria.engster.interactor.GenerateCreateBlockTaskUseCase", AddCardUseCase.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies by adding them directly to the
   * provided sets.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // These go into injectMembersBindings rather than getBindings because they feed fields, not
    // constructor parameters.
    injectMembersBindings.add(mTasksRepository);
    injectMembersBindings.add(mWordsRepository);
    injectMembersBindings.add(mCardsRepository);
    injectMembersBindings.add(mWordFilesDownloader);
    injectMembersBindings.add(mGetOrAddBlockTaskUseCase);
    injectMembersBindings.add(mNotificationHelper);
    injectMembersBindings.add(mGenerateCreateBlockTaskUseCase);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its dependencies.
   *
   * @throws NullPointerException if this binding needs to be
   *     linked.
   */
  @Override
  public void injectMembers(AddCardUseCase object) {
    // The assignments reach the package-private fields directly, which is why this adapter sits in
    // the same package as AddCardUseCase; making any of those fields private would stop this from
    // compiling.
    object.mTasksRepository = mTasksRepository.get();
    object.mWordsRepository = mWordsRepository.get();
    object.mCardsRepository = mCardsRepository.get();
    object.mWordFilesDownloader = mWordFilesDownloader.get();
    object.mGetOrAddBlockTaskUseCase = mGetOrAddBlockTaskUseCase.get();
    object.mNotificationHelper = mNotificationHelper.get();
    object.mGenerateCreateBlockTaskUseCase = mGenerateCreateBlockTaskUseCase.get();
  }
}
