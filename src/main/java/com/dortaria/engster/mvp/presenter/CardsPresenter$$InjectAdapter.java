/*
 * Tells the Dagger 1 object graph how to build a CardsPresenter from four constructor dependencies
 * and then inject the fields inherited from MvpBasePresenter. attach asks the linker for each
 * binding by its key, and getDependencies reports them. get resolves the dependencies, constructs
 * the presenter and passes it to injectMembers. The binding fields are only set by attach, so it
 * must run before anything else here.
 */
package com.dortaria.engster.mvp.presenter;

import com.dortaria.engster.data.word.WordThemesRepository;
import com.dortaria.engster.interactor.GetCardThemesUseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.mvp.common.MvpBasePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CardsPresenter$$InjectAdapter extends Binding<CardsPresenter> implements Provider<CardsPresenter>, MembersInjector<CardsPresenter> {
  private Binding<UserManager> userManager;
  private Binding<UseCaseHandler> useCaseHandler;
  private Binding<GetCardThemesUseCase> getCardThemesUseCase;
  private Binding<WordThemesRepository> themesRepository;
  private Binding<MvpBasePresenter> supertype;

  public CardsPresenter$$InjectAdapter() {
    // The first key serves requests for the presenter by type and the members/ key serves member
    // injection. false makes it non-singleton, so each get call creates a fresh presenter.
    super("com.dortaria.engster.mvp.presenter.CardsPresenter", "members/com.dortaria.engster.mvp.presenter.CardsPresenter", false, CardsPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", CardsPresenter.class, getClass().getClassLoader());
    useCaseHandler = (Binding<UseCaseHandler>) linker.requestBinding("com.dortaria.engster.interactor.UseCaseHandler", CardsPresenter.class, getClass().getClassLoader());
    getCardThemesUseCase = (Binding<GetCardThemesUseCase>) linker.requestBinding("com.dortaria.engster.interactor.GetCardThemesUseCase", CardsPresenter.class, getClass().getClassLoader());
    themesRepository = (Binding<WordThemesRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordThemesRepository", CardsPresenter.class, getClass().getClassLoader());
    // The superclass is requested only for its members, using the members/ key, so
    // MvpBasePresenter is never constructed by this binding.
    supertype = (Binding<MvpBasePresenter>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpBasePresenter", CardsPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather the complete list of injected members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // Constructor dependencies are listed under get and the superclass members under
    // injectMembers, mirroring their use in get() and injectMembers().
    get.add(userManager);
    get.add(useCaseHandler);
    get.add(getCardThemesUseCase);
    get.add(themesRepository);
    injectMembers.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this injector's type.
   */
  @Override
  public CardsPresenter get() {
    // Dependencies are resolved in the constructor's parameter order: user manager, handler, use
    // case, repository. Member injection then runs on the finished object.
    CardsPresenter result = new CardsPresenter(userManager.get(), useCaseHandler.get(), getCardThemesUseCase.get(), themesRepository.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members of {@code object} inherited from its supertype.
   */
  @Override
  public void injectMembers(CardsPresenter object) {
    // CardsPresenter declares nothing to inject itself, so only the superclass members are filled.
    supertype.injectMembers(object);
  }

}
