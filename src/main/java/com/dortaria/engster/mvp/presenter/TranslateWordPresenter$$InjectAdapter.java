package com.dortaria.engster.mvp.presenter;

import com.dortaria.engster.interactor.GetOrAddBlockTaskUseCase;
import com.dortaria.engster.interactor.TranslateWordUseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.mvp.common.MvpBasePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger adapter that injects dependencies into instances of
 * {@link com.dortaria.engster.mvp.presenter.TranslateWordPresenter TranslateWordPresenter}:
 * the constructor annotated with {@link javax.inject.Inject @Inject} is called first,
 * then the members are injected.
 */
public final class TranslateWordPresenter$$InjectAdapter extends Binding<TranslateWordPresenter> implements Provider<TranslateWordPresenter>, MembersInjector<TranslateWordPresenter> {
  /**
   * Bindings are filled in by attach and are null before the linker calls it.
   */
  private Binding<UseCaseHandler> usecaseHandler;
  private Binding<TranslateWordUseCase> translateWordUseCase;
  private Binding<GetOrAddBlockTaskUseCase> getOrAddBlockTaskUseCase;
  private Binding<MvpBasePresenter> supertype;

  /**
   * Creates a new {@link Binding} for an instance of type {@link com.dortaria.engster.mvp.presenter.TranslateWordPresenter TranslateWordPresenter}.
   */
  public TranslateWordPresenter$$InjectAdapter() {
    // First key is the provision key, second the members-injection key; false makes the binding
    // non-singleton, so each get() builds a new presenter.
    super("com.dortaria.engster.mvp.presenter.TranslateWordPresenter", "members/com.dortaria.engster.mvp.presenter.TranslateWordPresenter", false, TranslateWordPresenter.class);
  }

  /**
   * Requests the bindings for the constructor dependencies and for the members of the superclass.
   *
   * @param linker the linker used to obtain the dependent bindings
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    usecaseHandler = (Binding<UseCaseHandler>) linker.requestBinding("com.dortaria.engster.interactor.UseCaseHandler", TranslateWordPresenter.class, getClass().getClassLoader());
    translateWordUseCase = (Binding<TranslateWordUseCase>) linker.requestBinding("com.dortaria.engster.interactor.TranslateWordUseCase", TranslateWordPresenter.class, getClass().getClassLoader());
    getOrAddBlockTaskUseCase = (Binding<GetOrAddBlockTaskUseCase>) linker.requestBinding("com.dortaria.engster.interactor.GetOrAddBlockTaskUseCase", TranslateWordPresenter.class, getClass().getClassLoader());
    // The trailing flags let the superclass have no injectable members without failing the link.
    supertype = (Binding<MvpBasePresenter>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpBasePresenter", TranslateWordPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the linked bindings to the provided collections.
   *
   * @param getBindings the bindings needed by the constructor
   * @param injectMembersBindings the bindings needed for members injection
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The three constructor bindings go to the get set and the superclass binding to the members
    // set.
    getBindings.add(usecaseHandler);
    getBindings.add(translateWordUseCase);
    getBindings.add(getOrAddBlockTaskUseCase);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a {@code TranslateWordPresenter} built with the injected constructor, with its members injected.
   */
  @Override
  public TranslateWordPresenter get() {
    // Arguments follow the constructor's parameter order; superclass members are injected only
    // after construction.
    TranslateWordPresenter result = new TranslateWordPresenter(usecaseHandler.get(), translateWordUseCase.get(), getOrAddBlockTaskUseCase.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members declared by the superclass into the provided {@code TranslateWordPresenter}.
   */
  @Override
  public void injectMembers(TranslateWordPresenter object) {
    supertype.injectMembers(object);
  }

}
