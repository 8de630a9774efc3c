/*
 * Fills the injected fields of a LearnWordsPresenter that has already been built elsewhere. No
 * Provider is offered here, so this binding can only inject members, never construct. attach
 * resolves the use case handler, the lesson words use case and the superclass members.
 * injectMembers writes both fields on the given object and then injects the superclass.
 */
package com.dortaria.engster.mvp.presenter;

import com.dortaria.engster.interactor.GetLessonWordsUseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.mvp.common.MvpBasePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class LearnWordsPresenter$$InjectAdapter extends Binding<LearnWordsPresenter> implements MembersInjector<LearnWordsPresenter> {
  private Binding<UseCaseHandler> mUseCaseHandler;
  private Binding<GetLessonWordsUseCase> mLoadWordsUseCase;
  private Binding<MvpBasePresenter> supertype;

  public LearnWordsPresenter$$InjectAdapter() {
    // The null first key means no provider binding exists, which matches the absence of a get()
    // method.
    super(null, "members/com.dortaria.engster.mvp.presenter.LearnWordsPresenter", false, LearnWordsPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mUseCaseHandler = (Binding<UseCaseHandler>) linker.requestBinding("com.dortaria.engster.interactor.UseCaseHandler", LearnWordsPresenter.class, getClass().getClassLoader());
    mLoadWordsUseCase = (Binding<GetLessonWordsUseCase>) linker.requestBinding("com.dortaria.engster.interactor.GetLessonWordsUseCase", LearnWordsPresenter.class, getClass().getClassLoader());
    supertype = (Binding<MvpBasePresenter>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpBasePresenter", LearnWordsPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather the complete list of injected members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // Both field bindings are registered as member-injection dependencies, because they are
    // assigned on an existing object rather than passed to a constructor.
    injectMembers.add(mUseCaseHandler);
    injectMembers.add(mLoadWordsUseCase);
    injectMembers.add(supertype);
  }

  /**
   * Injects the {@code Inject} fields of {@code object}, then the members
   * inherited from its supertype.
   */
  @Override
  public void injectMembers(LearnWordsPresenter object) {
    // These are package-private fields written directly, which works only because this class sits
    // in the presenter's package.
    object.mUseCaseHandler = mUseCaseHandler.get();
    object.mLoadWordsUseCase = mLoadWordsUseCase.get();
    supertype.injectMembers(object);
  }

}
