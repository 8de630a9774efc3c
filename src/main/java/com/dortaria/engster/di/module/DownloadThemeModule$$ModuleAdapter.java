/*
 * Registers DownloadThemeModule with the Dagger 1 object graph. It names FragmentDownloadTheme as
 * the only injectable class and contributes a binding for DownloadThemePresenter. The binding asks
 * the linker for DownloadThemeUseCase in attach, reports it in getDependencies and reads it in
 * get, so get works only after attach has linked that field.
 */
package com.dortaria.engster.di.module;

import com.dortaria.engster.interactor.DownloadThemeUseCase;
import com.dortaria.engster.mvp.presenter.DownloadThemePresenter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class DownloadThemeModule$$ModuleAdapter extends ModuleAdapter<DownloadThemeModule> {
  private static final String[] INJECTS = { "members/com.dortaria.engster.view.fragment.FragmentDownloadTheme" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[0];
  private static final Class<?>[] INCLUDES = new Class<?>[0];

  public DownloadThemeModule$$ModuleAdapter() {
    super(DownloadThemeModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, DownloadThemeModule module) {
    // An unqualified key, so a plain DownloadThemePresenter request in this graph reaches this
    // binding.
    map.contributeProvidesBinding("com.dortaria.engster.mvp.presenter.DownloadThemePresenter", new ProvidesDownloadThemePresenterProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvidesDownloadThemePresenterProvidesAdapter extends ProvidesBinding<DownloadThemePresenter>
      implements Provider<DownloadThemePresenter> {
    private Binding<DownloadThemeUseCase> downloadThemeUseCase;
    private final DownloadThemeModule module;

    public ProvidesDownloadThemePresenterProvidesAdapter(DownloadThemeModule module) {
      // Not a singleton: each request calls providesDownloadThemePresenter and yields a new
      // presenter.
      super("com.dortaria.engster.mvp.presenter.DownloadThemePresenter", false, "com.dortaria.engster.di.module.DownloadThemeModule", "providesDownloadThemePresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // This module does not provide DownloadThemeUseCase, so the key must be satisfied by the
      // graph the module is added to.
      downloadThemeUseCase = (Binding<DownloadThemeUseCase>) linker.requestBinding("com.dortaria.engster.interactor.DownloadThemeUseCase", DownloadThemeModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> dependencies, Set<Binding<?>> injectMembersBindings) {
      dependencies.add(downloadThemeUseCase);
    }

    @Override public DownloadThemePresenter get() {
      return module.providesDownloadThemePresenter(downloadThemeUseCase.get());
    }
  }
}
