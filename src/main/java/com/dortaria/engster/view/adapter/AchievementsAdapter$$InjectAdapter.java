package com.dortaria.engster.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dortaria.engster.managers.AchievementsManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding {@link dagger.internal.Binding} used to inject members into instances of {@link com.dortaria.engster.view.adapter.AchievementsAdapter}.
 */
public final class AchievementsAdapter$$InjectAdapter extends Binding<AchievementsAdapter> implements Provider<AchievementsAdapter>, MembersInjector<AchievementsAdapter> {
  private Binding<AchievementsManager> achievementsManager;
  /**
   * supertype stands for members of RecyclerView.Adapter, which has no injected fields of its own
   * here.
   */
  private Binding<RecyclerView.Adapter> supertype;

  public AchievementsAdapter$$InjectAdapter() {
    super("com.dortaria.engster.view.adapter.AchievementsAdapter", "members/com.dortaria.engster.view.adapter.AchievementsAdapter", false, AchievementsAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    achievementsManager = (Binding<AchievementsManager>) linker.requestBinding("com.dortaria.engster.managers.AchievementsManager", AchievementsAdapter.class, getClass().getClassLoader());
    // Requested without requiring injections, so a superclass with no @Inject fields still links.
    supertype = (Binding<RecyclerView.Adapter>) linker.requestBinding("members/androidx.recyclerview.widget.RecyclerView$Adapter", AchievementsAdapter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependencies for this instance.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The manager is a constructor argument, so it goes in getBindings. Only supertype is a
    // members binding.
    getBindings.add(achievementsManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a provider that creates instances using {@link #new com.dortaria.engster.view.adapter.AchievementsAdapter(com.dortaria.engster.managers.AchievementsManager)} and injects {@code AchievementsAdapter}'s members.
   */
  @Override
  public AchievementsAdapter get() {
    // The constructor receives the manager first, then the members pass runs.
    AchievementsAdapter result = new AchievementsAdapter(achievementsManager.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects members into the given instance, configuring them as required.
   */
  @Override
  public void injectMembers(AchievementsAdapter object) {
    // AchievementsAdapter declares no @Inject fields, so only the supertype pass applies.
    supertype.injectMembers(object);
  }
}
