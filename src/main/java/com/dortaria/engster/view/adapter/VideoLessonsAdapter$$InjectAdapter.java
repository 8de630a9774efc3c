/*
 * Supplies VideoLessonsAdapter instances to the Dagger object graph. attach resolves a UserManager
 * binding for the constructor and a members binding for the AbsExpandableAdapter supertype, and
 * getDependencies reports both. get then builds the adapter from the manager and injects the
 * supertype's members. attach must run before get or injectMembers, because both binding fields
 * stay null until it does.
 */
package com.dortaria.engster.view.adapter;

import com.dortaria.engster.managers.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class VideoLessonsAdapter$$InjectAdapter extends Binding<VideoLessonsAdapter> implements Provider<VideoLessonsAdapter>, MembersInjector<VideoLessonsAdapter> {
  private Binding<UserManager> manager;
  private Binding<AbsExpandableAdapter> supertype;

  public VideoLessonsAdapter$$InjectAdapter() {
    // The two keys register the type both for provision and for members injection. The false flag
    // marks it as not a singleton, so each get builds a new adapter.
    super("com.dortaria.engster.view.adapter.VideoLessonsAdapter", "members/com.dortaria.engster.view.adapter.VideoLessonsAdapter", false, VideoLessonsAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    manager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", VideoLessonsAdapter.class, getClass().getClassLoader());
    supertype = (Binding<AbsExpandableAdapter>) linker.requestBinding("members/com.dortaria.engster.view.adapter.AbsExpandableAdapter", VideoLessonsAdapter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally collect dependencies for bindings/providers.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(manager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public VideoLessonsAdapter get() {
    // The constructor argument is resolved first. Member injection then runs on the finished
    // object, so supertype fields are filled only after construction.
    VideoLessonsAdapter result = new VideoLessonsAdapter(manager.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VideoLessonsAdapter object) {
    // Only the supertype's members are injected, because VideoLessonsAdapter itself declares only
    // an injected constructor.
    supertype.injectMembers(object);
  }

}
