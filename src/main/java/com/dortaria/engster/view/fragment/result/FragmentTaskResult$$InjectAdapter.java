/*
 * Dagger binding that can both construct and inject a FragmentTaskResult. get creates an instance
 * with the no-argument constructor and passes it to injectMembers. injectMembers sets
 * mAchievementsManager, then delegates to FragmentResult's members binding for the inherited
 * fields. attach must run first to fill both binding fields.
 */
package com.dortaria.engster.view.fragment.result;

import com.dortaria.engster.managers.AchievementsManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FragmentTaskResult$$InjectAdapter extends Binding<FragmentTaskResult> implements Provider<FragmentTaskResult>, MembersInjector<FragmentTaskResult> {
  private Binding<AchievementsManager> mAchievementsManager;
  private Binding<FragmentResult> supertypeBinding;

  public FragmentTaskResult$$InjectAdapter() {
    // Unlike the parent adapter, this one has a provide key, so the class can be requested
    // directly and not only injected.
    super("com.dortaria.engster.view.fragment.result.FragmentTaskResult", "members/com.dortaria.engster.view.fragment.result.FragmentTaskResult", false, FragmentTaskResult.class);
  }

  @Override
  public void attach(Linker linker) {
    mAchievementsManager = (Binding<AchievementsManager>) linker.requestBinding("com.dortaria.engster.managers.AchievementsManager", FragmentTaskResult.class, getClass().getClassLoader());
    supertypeBinding = (Binding<FragmentResult>) linker.requestBinding("members/com.dortaria.engster.view.fragment.result.FragmentResult", FragmentTaskResult.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAchievementsManager);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public FragmentTaskResult get() {
    FragmentTaskResult result = new FragmentTaskResult();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FragmentTaskResult object) {
    object.mAchievementsManager = mAchievementsManager.get();
    // The parent binding in turn delegates to FragmentNavigation's, so all three levels are
    // filled.
    supertypeBinding.injectMembers(object);
  }
}
