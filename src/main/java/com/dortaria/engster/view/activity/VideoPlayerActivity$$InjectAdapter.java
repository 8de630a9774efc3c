/*
 * Dagger binding that creates and injects VideoPlayerActivity. attach asks the linker for the
 * VideoHistory binding and for BaseActivity's members binding, and getDependencies reports both so
 * the graph can be validated. get builds a new activity with the no-argument constructor and
 * passes it to injectMembers. injectMembers sets mVideoHistory and then lets the supertype binding
 * fill the inherited fields. attach must run before get or injectMembers, because both bindings
 * are null until then.
 */
package com.dortaria.engster.view.activity;

import com.dortaria.engster.data.video.VideoHistory;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation for {@code com.dortaria.engster.view.activity.VideoPlayerActivity}.
 */
public final class VideoPlayerActivity$$InjectAdapter extends Binding<VideoPlayerActivity> implements Provider<VideoPlayerActivity>, MembersInjector<VideoPlayerActivity> {
  /**
   * Resolved in attach. Each injection calls get on it.
   */
  private Binding<VideoHistory> mVideoHistory;
  private Binding<BaseActivity> supertype;

  public VideoPlayerActivity$$InjectAdapter() {
    // The first key provides instances and the "members/" key injects fields only. NOT_SINGLETON
    // makes every get return a fresh activity.
    super("com.dortaria.engster.view.activity.VideoPlayerActivity", "members/com.dortaria.engster.view.activity.VideoPlayerActivity", NOT_SINGLETON, VideoPlayerActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mVideoHistory = (Binding<VideoHistory>) linker.requestBinding("com.dortaria.engster.data.video.VideoHistory", VideoPlayerActivity.class, getClass().getClassLoader());
    // Requests the members-only key, so only BaseActivity's injected fields are handled, not its
    // construction.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.dortaria.engster.view.activity.BaseActivity", VideoPlayerActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the members set and getBindings stays empty, because construction uses a
    // no-argument constructor with no injected parameters.
    injectMembersBindings.add(mVideoHistory);
    injectMembersBindings.add(supertype);
  }

  @Override
  public VideoPlayerActivity get() {
    VideoPlayerActivity result = new VideoPlayerActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VideoPlayerActivity object) {
    // The subclass field is set first, then the inherited fields are injected by the supertype
    // binding.
    object.mVideoHistory = mVideoHistory.get();
    supertype.injectMembers(object);
  }

}
