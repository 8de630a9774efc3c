/*
 * Lets the Dagger object graph create and fill a VideoLessonActivity. attach looks up the
 * presenter binding and the members binding of MvpActivity, and getDependencies reports both as
 * members-injection dependencies. injectMembers sets mPresenter and then lets the supertype
 * binding fill the inherited fields. get constructs the activity with its no-argument constructor
 * and injects it, so attach has to have run first.
 */
package com.dortaria.engster.view.activity;

import com.dortaria.engster.mvp.common.MvpActivity;
import com.dortaria.engster.mvp.presenter.VideoLessonPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A graph adapter for {@link com.dortaria.engster.view.activity.VideoLessonActivity}.
 */
public final class VideoLessonActivity$$InjectAdapter extends Binding<VideoLessonActivity>
        implements Provider<VideoLessonActivity>, MembersInjector<VideoLessonActivity> {
  private Binding<VideoLessonPresenter> mPresenter;

  private Binding<MvpActivity> supertype;

  public VideoLessonActivity$$InjectAdapter() {
    // Registered under both the plain type key and the "members/" key, with no injectable
    // constructor parameters.
    super("com.dortaria.engster.view.activity.VideoLessonActivity", "members/com.dortaria.engster.view.activity.VideoLessonActivity", false, VideoLessonActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<VideoLessonPresenter>) linker.requestBinding("com.dortaria.engster.mvp.presenter.VideoLessonPresenter", VideoLessonActivity.class, getClass().getClassLoader());
    // Requested as a members binding, so only the fields inherited from MvpActivity are injected
    // and no instance is made.
    supertype = (Binding<MvpActivity>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpActivity", VideoLessonActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public VideoLessonActivity get() {
    VideoLessonActivity result = new VideoLessonActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VideoLessonActivity object) {
    // The presenter is taken from the graph at the moment of injection, before the inherited
    // fields are filled.
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }
}
