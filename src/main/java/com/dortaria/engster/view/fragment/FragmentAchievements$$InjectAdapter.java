package com.dortaria.engster.view.fragment;

import com.dortaria.engster.view.adapter.AchievementsAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding is a collaboration between two objects: an object that provides
 * instances and an object that uses those instances.
 * 
 * Multiple threads should be able to use a single binding instance
 * concurrently.
 */
public final class FragmentAchievements$$InjectAdapter extends Binding<FragmentAchievements> implements Provider<FragmentAchievements>, MembersInjector<FragmentAchievements> {

  /**
   * Resolved in attach(). Until then this field and supertype are null, and get() or
   * injectMembers() would throw.
   */
  private Binding<AchievementsAdapter> mAdapter;

  private Binding<BaseFragment> supertype;

  public FragmentAchievements$$InjectAdapter() {
    // Registers the provider key and the members key for FragmentAchievements. The false flag
    // means each get() builds a new instance.
    super("com.dortaria.engster.view.fragment.FragmentAchievements", "members/com.dortaria.engster.view.fragment.FragmentAchievements", false, FragmentAchievements.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies. This method is invoked at most once
   * per Binding object.
   */
  @Override
  public void attach(Linker linker) {
    mAdapter = (Binding<AchievementsAdapter>) linker.requestBinding("com.dortaria.engster.view.adapter.AchievementsAdapter", FragmentAchievements.class, getClass().getClassLoader());
    // Requested by BaseFragment's members key, so injection also fills the fields declared in
    // BaseFragment.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.dortaria.engster.view.fragment.BaseFragment", FragmentAchievements.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection. This method is invoked at most once per Binding
   * object, and is guaranteed to be be called after all linked have been
   * attached.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindingsWithSupertypes) {
    // Both bindings are member-injection dependencies, listed for graph checks such as cycle
    // detection.
    injectMembersBindingsWithSupertypes.add(mAdapter);
    injectMembersBindingsWithSupertypes.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this binding's type. Most
   * applications should not call this method directly; it is fragile and
   * may be deprecated in the future.
   */
  @Override
  public FragmentAchievements get() {
    // Uses the no-argument constructor, then injects fields.
    FragmentAchievements result = new FragmentAchievements();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods of {@code object}.
   * Ignores the presence or absence of an injectable constructor.
   */
  @Override
  public void injectMembers(FragmentAchievements object) {
    // Sets this class's fields first, then lets the supertype binding inject BaseFragment's
    // fields.
    object.mAdapter = mAdapter.get();
    supertype.injectMembers(object);
  }

}
