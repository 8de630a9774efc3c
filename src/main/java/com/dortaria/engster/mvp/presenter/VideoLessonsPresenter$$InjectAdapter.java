/*
 * Dagger binding that creates VideoLessonsPresenter instances. attach resolves the UserManager,
 * UseCaseHandler, GetVideoLessonsUseCase and LessonsRepository bindings plus the MvpBasePresenter
 * member-injection binding, and getDependencies reports all of them to the graph. get constructs
 * the presenter from the four provided values and then injects the superclass members. attach must
 * run first, since until then the binding fields are null.
 */
package com.dortaria.engster.mvp.presenter;

import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.interactor.GetVideoLessonsUseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.mvp.common.MvpBasePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} for internal use.
 */
public final class VideoLessonsPresenter$$InjectAdapter extends Binding<VideoLessonsPresenter> implements Provider<VideoLessonsPresenter>, MembersInjector<VideoLessonsPresenter> {
  private Binding<UserManager> userManager;
  private Binding<UseCaseHandler> useCaseHandler;
  private Binding<GetVideoLessonsUseCase> useCase;
  private Binding<LessonsRepository> lessonsRepository;
  private Binding<MvpBasePresenter> supertype;

  public VideoLessonsPresenter$$InjectAdapter() {
    // The false flag makes this a non-singleton binding, so each get returns a new presenter; the
    // "members/" key is the one used for member injection.
    super("com.dortaria.engster.mvp.presenter.VideoLessonsPresenter", "members/com.dortaria.engster.mvp.presenter.VideoLessonsPresenter", false, VideoLessonsPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together.
   */
  @Override 
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", VideoLessonsPresenter.class, getClass().getClassLoader());
    useCaseHandler = (Binding<UseCaseHandler>) linker.requestBinding("com.dortaria.engster.interactor.UseCaseHandler", VideoLessonsPresenter.class, getClass().getClassLoader());
    useCase = (Binding<GetVideoLessonsUseCase>) linker.requestBinding("com.dortaria.engster.interactor.GetVideoLessonsUseCase", VideoLessonsPresenter.class, getClass().getClassLoader());
    lessonsRepository = (Binding<LessonsRepository>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonsRepository", VideoLessonsPresenter.class, getClass().getClassLoader());
    // The trailing flags allow MvpBasePresenter to have no injectable members and still resolve.
    supertype = (Binding<MvpBasePresenter>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpBasePresenter", VideoLessonsPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   */
  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(userManager);
    getBindings.add(useCaseHandler);
    getBindings.add(useCase);
    getBindings.add(lessonsRepository);
    // The supertype is listed only for member injection, because it is never provided as a whole
    // instance.
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   */
  @Override 
  public VideoLessonsPresenter get() {
    // The argument order must match the presenter constructor: user manager, use-case handler, use
    // case, then repository. The order of the fields in attach does not matter.
    VideoLessonsPresenter result = new VideoLessonsPresenter(userManager.get(), useCaseHandler.get(), useCase.get(), lessonsRepository.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance, satisfying the
   * dependencies of {@code type}.
   */
  @Override 
  public void injectMembers(VideoLessonsPresenter object) {
    // The constructor supplies this class's own dependencies, so only the superclass fields are
    // injected here.
    supertype.injectMembers(object);
  }

}
