/*
 * Registers BabylonResultModule with the Dagger 1 object graph. It names FragmentBabylonResult as
 * the single injectable class and contributes one binding for BabylonResultPresenter. That binding
 * works in three stages: attach asks the linker for the six services the provider method needs,
 * getDependencies reports them so the graph can check they exist, and get pulls a value from each
 * and passes it to the module's method. get relies on attach having run first, since the six
 * binding fields stay null until then.
 */
package com.dortaria.engster.di.module;

import com.squareup.otto.Bus;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.mvp.presenter.BabylonResultPresenter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class BabylonResultModule$$ModuleAdapter extends ModuleAdapter<BabylonResultModule> {
  /**
   * The single members-injection key; it matches the one class in the injects list of
   * BabylonResultModule.
   */
  private static final String[] INJECTS = { "members/com.dortaria.engster.view.fragment.result.FragmentBabylonResult" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[0];
  private static final Class<?>[] INCLUDES = new Class<?>[0];

  public BabylonResultModule$$ModuleAdapter() {
    // The flags after the arrays are overrides = false, complete = true and library = true,
    // matching the module annotation.
    super(BabylonResultModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, BabylonResultModule module) {
    // An unqualified key, so any request for a plain BabylonResultPresenter in this graph is
    // served by this binding.
    map.contributeProvidesBinding("com.dortaria.engster.mvp.presenter.BabylonResultPresenter", new ProvideBabylonResultPresenterProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideBabylonResultPresenterProvidesAdapter extends ProvidesBinding<BabylonResultPresenter>
      implements Provider<BabylonResultPresenter> {
    /**
     * Filled in by attach. Each field holds the graph's binding for one parameter of
     * provideBabylonResultPresenter.
     */
    private Binding<AchievementsManager> achievementsManager;
    private Binding<Bus> bus;
    private Binding<CardsRepository> cardsRepository;
    private Binding<JobManager> jobManager;
    private Binding<UseCaseHandler> useCaseHandler;
    private Binding<UserManager> userManager;
    private final BabylonResultModule module;

    public ProvideBabylonResultPresenterProvidesAdapter(BabylonResultModule module) {
      // false means not a singleton, so every injection calls the module method and builds a new
      // presenter.
      super("com.dortaria.engster.mvp.presenter.BabylonResultPresenter", false, "com.dortaria.engster.di.module.BabylonResultModule", "provideBabylonResultPresenter");
      this.module = module;
      setLibrary(true);
    }

    /**
     * This module provides none of these six types, so each key has to be satisfied by the graph
     * the module is added to. The module class is passed as the requester, and the class loader
     * lets the linker load the named types.
     */
    @Override public void attach(Linker linker) {
      cardsRepository = (Binding<CardsRepository>) linker.requestBinding("com.dortaria.engster.data.card.CardsRepository", BabylonResultModule.class, getClass().getClassLoader());
      jobManager = (Binding<JobManager>) linker.requestBinding("com.dortaria.engster.job.common.JobManager", BabylonResultModule.class, getClass().getClassLoader());
      userManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", BabylonResultModule.class, getClass().getClassLoader());
      bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", BabylonResultModule.class, getClass().getClassLoader());
      achievementsManager = (Binding<AchievementsManager>) linker.requestBinding("com.dortaria.engster.managers.AchievementsManager", BabylonResultModule.class, getClass().getClassLoader());
      useCaseHandler = (Binding<UseCaseHandler>) linker.requestBinding("com.dortaria.engster.interactor.UseCaseHandler", BabylonResultModule.class, getClass().getClassLoader());
    }

    /**
     * Only the direct dependencies go into the first set. injectMembersBindings is left untouched
     * because the presenter is built by a method call, not by field injection.
     */
    @Override public void getDependencies(Set<Binding<?>> dependencies, Set<Binding<?>> injectMembersBindings) {
      dependencies.add(cardsRepository);
      dependencies.add(jobManager);
      dependencies.add(userManager);
      dependencies.add(bus);
      dependencies.add(achievementsManager);
      dependencies.add(useCaseHandler);
    }

    @Override public BabylonResultPresenter get() {
      // The get() calls follow the method's parameter order: cardsRepository, jobManager,
      // userManager, bus, achievementsManager, useCaseHandler.
      return module.provideBabylonResultPresenter(cardsRepository.get(), jobManager.get(), userManager.get(), bus.get(), achievementsManager.get(), useCaseHandler.get());
    }
  }
}
