/*
 * Registers ThemeCardsModule with the Dagger 1 object graph, naming ThemeCardsActivity as its only
 * injectable class. It contributes two bindings, one for GetThemeCardsUseCase and one for
 * ThemeCardsPresenter. The presenter binding depends on the use-case key, which this same module
 * supplies, so the linker connects the two bindings. The use case in turn depends on two
 * repositories from the graph the module is added to. Each binding follows the same cycle: attach
 * requests its dependencies, getDependencies reports them for validation, and get reads them and
 * calls the matching module method.
 */
package com.dortaria.engster.di.module;

import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.interactor.GetThemeCardsUseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.mvp.presenter.ThemeCardsPresenter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ThemeCardsModule$$ModuleAdapter extends ModuleAdapter<ThemeCardsModule> {
  private static final String[] INJECTS = { "members/com.dortaria.engster.view.activity.ThemeCardsActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[0];
  private static final Class<?>[] INCLUDES = new Class<?>[0];

  public ThemeCardsModule$$ModuleAdapter() {
    super(ThemeCardsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, ThemeCardsModule module) {
    map.contributeProvidesBinding("com.dortaria.engster.interactor.GetThemeCardsUseCase", new ProvideGetThemesCardsUseCaseProvidesAdapter(module));
    // Both bindings are contributed before linking, so the presenter binding can request the
    // use-case key regardless of the order of these two lines.
    map.contributeProvidesBinding("com.dortaria.engster.mvp.presenter.ThemeCardsPresenter", new ProvideThemeCardsPresenterProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideThemeCardsPresenterProvidesAdapter extends ProvidesBinding<ThemeCardsPresenter>
      implements Provider<ThemeCardsPresenter> {
    private Binding<UseCaseHandler> useCaseHandler;
    /**
     * Resolves to the sibling use-case binding below, since this module contributes
     * GetThemeCardsUseCase itself.
     */
    private Binding<GetThemeCardsUseCase> useCase;
    private final ThemeCardsModule module;

    public ProvideThemeCardsPresenterProvidesAdapter(ThemeCardsModule module) {
      // Not a singleton, so every presenter request runs provideThemeCardsPresenter, which also
      // pulls a fresh use case through useCase.get().
      super("com.dortaria.engster.mvp.presenter.ThemeCardsPresenter", false, "com.dortaria.engster.di.module.ThemeCardsModule", "provideThemeCardsPresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      useCaseHandler = (Binding<UseCaseHandler>) linker.requestBinding("com.dortaria.engster.interactor.UseCaseHandler", ThemeCardsModule.class, getClass().getClassLoader());
      // Requesting this key makes the presenter binding depend on
      // ProvideGetThemesCardsUseCaseProvidesAdapter in the same graph.
      useCase = (Binding<GetThemeCardsUseCase>) linker.requestBinding("com.dortaria.engster.interactor.GetThemeCardsUseCase", ThemeCardsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> dependencies, Set<Binding<?>> injectMembersBindings) {
      dependencies.add(useCaseHandler);
      dependencies.add(useCase);
    }

    @Override public ThemeCardsPresenter get() {
      // The argument order follows provideThemeCardsPresenter: the handler first, then the use
      // case.
      return module.provideThemeCardsPresenter(useCaseHandler.get(), useCase.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideGetThemesCardsUseCaseProvidesAdapter extends ProvidesBinding<GetThemeCardsUseCase>
      implements Provider<GetThemeCardsUseCase> {
    private Binding<CardsRepository> cardsRepository;
    private Binding<TasksRepository> tasksRepository;
    private final ThemeCardsModule module;

    public ProvideGetThemesCardsUseCaseProvidesAdapter(ThemeCardsModule module) {
      // Not a singleton, so each lookup creates a new GetThemeCardsUseCase for the module's theme.
      super("com.dortaria.engster.interactor.GetThemeCardsUseCase", false, "com.dortaria.engster.di.module.ThemeCardsModule", "provideGetThemesCardsUseCase");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      cardsRepository = (Binding<CardsRepository>) linker.requestBinding("com.dortaria.engster.data.card.CardsRepository", ThemeCardsModule.class, getClass().getClassLoader());
      // This module provides neither repository, so both keys must be satisfied by the graph built
      // from AppModule.
      tasksRepository = (Binding<TasksRepository>) linker.requestBinding("com.dortaria.engster.data.task.TasksRepository", ThemeCardsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> dependencies, Set<Binding<?>> injectMembersBindings) {
      dependencies.add(cardsRepository);
      dependencies.add(tasksRepository);
    }

    @Override public GetThemeCardsUseCase get() {
      // The repositories are passed in parameter order, cards first and then tasks.
      return module.provideGetThemesCardsUseCase(cardsRepository.get(), tasksRepository.get());
    }
  }
}
