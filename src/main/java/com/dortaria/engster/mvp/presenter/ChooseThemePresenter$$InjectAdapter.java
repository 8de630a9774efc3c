/*
 * Tells the Dagger 1 object graph how to create a ChooseThemePresenter. attach looks up bindings
 * for the user manager, use case handler, GetThemesUseCase and theme repository, plus the members
 * of MvpBasePresenter. getDependencies hands those bindings to the linker. get constructs the
 * presenter from the four resolved values and then fills the inherited fields through
 * injectMembers. Every field here is null until attach has run.
 */
package com.dortaria.engster.mvp.presenter;

import com.dortaria.engster.data.word.WordThemesRepository;
import com.dortaria.engster.interactor.GetThemesUseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.mvp.common.MvpBasePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ChooseThemePresenter$$InjectAdapter extends Binding<ChooseThemePresenter> implements Provider<ChooseThemePresenter>, MembersInjector<ChooseThemePresenter> {
  private Binding<UserManager> userManager;
  private Binding<UseCaseHandler> useCaseHandler;
  private Binding<GetThemesUseCase> getThemesUseCase;
  private Binding<WordThemesRepository> themesRepository;
  private Binding<MvpBasePresenter> supertype;

  public ChooseThemePresenter$$InjectAdapter() {
    // The plain key answers requests for the presenter itself, and the members/ key answers member
    // injection. false means no instance is cached, so every get builds a new one.
    super("com.dortaria.engster.mvp.presenter.ChooseThemePresenter", "members/com.dortaria.engster.mvp.presenter.ChooseThemePresenter", false, ChooseThemePresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", ChooseThemePresenter.class, getClass().getClassLoader());
    useCaseHandler = (Binding<UseCaseHandler>) linker.requestBinding("com.dortaria.engster.interactor.UseCaseHandler", ChooseThemePresenter.class, getClass().getClassLoader());
    getThemesUseCase = (Binding<GetThemesUseCase>) linker.requestBinding("com.dortaria.engster.interactor.GetThemesUseCase", ChooseThemePresenter.class, getClass().getClassLoader());
    themesRepository = (Binding<WordThemesRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordThemesRepository", ChooseThemePresenter.class, getClass().getClassLoader());
    // MvpBasePresenter is requested by its members/ key because only its fields are injected into
    // the subclass instance.
    supertype = (Binding<MvpBasePresenter>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpBasePresenter", ChooseThemePresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather the complete list of injected members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // The four constructor bindings belong to the get set because they are needed to create the
    // object. The superclass binding is only needed afterwards, so it goes under injectMembers.
    get.add(userManager);
    get.add(useCaseHandler);
    get.add(getThemesUseCase);
    get.add(themesRepository);
    injectMembers.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this injector's type.
   */
  @Override
  public ChooseThemePresenter get() {
    // The argument order must match the @Inject constructor: user manager, handler, use case,
    // repository.
    ChooseThemePresenter result = new ChooseThemePresenter(userManager.get(), useCaseHandler.get(), getThemesUseCase.get(), themesRepository.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members of {@code object} inherited from its supertype.
   */
  @Override
  public void injectMembers(ChooseThemePresenter object) {
    // Only the inherited members are injected, because ChooseThemePresenter takes all its own
    // dependencies in the constructor.
    supertype.injectMembers(object);
  }

}
