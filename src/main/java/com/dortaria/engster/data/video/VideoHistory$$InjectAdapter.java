/*
 * Supplies VideoHistory to the Dagger object graph: attach asks the linker for the Context
 * binding, getDependencies reports that binding so the graph can check it, and get passes the
 * resolved Context to the constructor. The true flag in the constructor marks the binding as a
 * singleton, so the linker keeps one instance.
 */
package com.dortaria.engster.data.video;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class VideoHistory$$InjectAdapter extends Binding<VideoHistory> implements Provider<VideoHistory> {
  private Binding<Context> context;

  public VideoHistory$$InjectAdapter() {
    super("com.dortaria.engster.data.video.VideoHistory", "members/com.dortaria.engster.data.video.VideoHistory", true, VideoHistory.class);
  }

  @Override public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", VideoHistory.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override public VideoHistory get() {
    return new VideoHistory(context.get());
  }

}
