/*
 * Registers a single binding for VideoLessonPresenter, backed by one VideoLessonModule instance,
 * and declares that the module injects members of VideoLessonActivity. getBindings hands the graph
 * a ProvideVideoLessonPresenterProvidesAdapter. The linker then calls its attach to resolve three
 * dependencies by key, getDependencies reports them for graph validation, and get builds a
 * presenter by pulling each dependency and passing it to the module's provider method. attach must
 * run before get, because the dependency fields stay null until it does.
 */
package com.dortaria.engster.di.module;

import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.interactor.GetVideoLessonUseCase;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.mvp.presenter.VideoLessonPresenter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@link dagger.Module}s, {@link dagger.Provides}, {@link dagger.Provides}
 * methods, and {@code @Inject} types.
 */
public final class VideoLessonModule$$ModuleAdapter extends ModuleAdapter<VideoLessonModule> {
  /**
   * The members/ prefix names a members-injection target rather than a provided type; this entry
   * must match the injects list declared on VideoLessonModule.
   */
  private static final String[] INJECTS = { "members/com.dortaria.engster.view.activity.VideoLessonActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public VideoLessonModule$$ModuleAdapter() {
    // The boolean arguments mirror the @Module attributes: no overrides, and the final flag
    // matches library = true as declared on VideoLessonModule.
    super(VideoLessonModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, VideoLessonModule module) {
    // The key is the fully qualified presenter type, so any request for VideoLessonPresenter in
    // this graph resolves to the adapter that wraps this module instance, which carries the lesson
    // id.
    map.contributeProvidesBinding("com.dortaria.engster.mvp.presenter.VideoLessonPresenter", new ProvideVideoLessonPresenterProvidesAdapter(module));
  }

  /**
   * A {@code Binding<com.dortaria.engster.mvp.presenter.VideoLessonPresenter>} implementation
   * which calls {@link VideoLessonModule#provideVideoLessonPresenter()}
   */
  public static final class ProvideVideoLessonPresenterProvidesAdapter extends ProvidesBinding<VideoLessonPresenter> implements Provider<VideoLessonPresenter> {
    private final VideoLessonModule module;
    private Binding<AchievementsManager> achievementsManager;
    private Binding<LessonsRepository> lessonsRepository;
    private Binding<GetVideoLessonUseCase> getVideoLessonUseCase;

    public ProvideVideoLessonPresenterProvidesAdapter(VideoLessonModule module) {
      super("com.dortaria.engster.mvp.presenter.VideoLessonPresenter", false, "com.dortaria.engster.di.module.VideoLessonModule", "provideVideoLessonPresenter");
      this.module = module;
      // Marks the binding as library, so the graph does not report it as unused when nothing
      // requests it.
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      achievementsManager = (Binding<AchievementsManager>) linker.requestBinding("com.dortaria.engster.managers.AchievementsManager", VideoLessonModule.class, getClass().getClassLoader());
      lessonsRepository = (Binding<LessonsRepository>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonsRepository", VideoLessonModule.class, getClass().getClassLoader());
      getVideoLessonUseCase = (Binding<GetVideoLessonUseCase>) linker.requestBinding("com.dortaria.engster.interactor.GetVideoLessonUseCase", VideoLessonModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      getBindings.add(achievementsManager);
      getBindings.add(lessonsRepository);
      getBindings.add(getVideoLessonUseCase);
    }

    @Override public VideoLessonPresenter get() {
      // Each call asks every dependency binding for a value and passes the values in the provider
      // method's parameter order. Since provideVideoLessonPresenter constructs a new presenter,
      // every call returns a fresh instance.
      return module.provideVideoLessonPresenter(achievementsManager.get(), lessonsRepository.get(), getVideoLessonUseCase.get());
    }
  }
}
