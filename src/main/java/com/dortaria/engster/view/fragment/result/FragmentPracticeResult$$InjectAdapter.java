/*
 * Supplies FragmentPracticeResult instances to the Dagger 1 graph and injects their fields. attach
 * resolves the AchievementsManager binding and FragmentResult's members binding, and it must come
 * before get or injectMembers. get constructs the fragment without arguments and then injects it.
 */
package com.dortaria.engster.view.fragment.result;

import com.dortaria.engster.managers.AchievementsManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injected on {@link com.dortaria.engster.view.fragment.result.FragmentPracticeResult}
 */
public final class FragmentPracticeResult$$InjectAdapter extends Binding<FragmentPracticeResult> implements Provider<FragmentPracticeResult>, MembersInjector<FragmentPracticeResult> {
	private Binding<AchievementsManager> mAchievementsManager;
	private Binding<FragmentResult> superBinding;

	public FragmentPracticeResult$$InjectAdapter() {
		super("com.dortaria.engster.view.fragment.result.FragmentPracticeResult", "members/com.dortaria.engster.view.fragment.result.FragmentPracticeResult", false, FragmentPracticeResult.class);
	}

	@SuppressWarnings("unchecked")
	@Override public void attach(Linker linker) {
		mAchievementsManager = (Binding<AchievementsManager>)linker.requestBinding("com.dortaria.engster.managers.AchievementsManager", FragmentPracticeResult.class, getClass().getClassLoader());
		// Requesting the members/ key gives the base class's field injector rather than a
		// provider.
		superBinding = (Binding<FragmentResult>)linker.requestBinding("members/com.dortaria.engster.view.fragment.result.FragmentResult", FragmentPracticeResult.class, getClass().getClassLoader(), false, true);
	}

	@Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(mAchievementsManager);
		// No provided values are needed to construct the fragment, so getBindings gets nothing.
		injectMembersBindings.add(superBinding);
	}

	@Override public FragmentPracticeResult get() {
		FragmentPracticeResult result = new FragmentPracticeResult();
		injectMembers(result);
		return result;
	}

	@Override public void injectMembers(FragmentPracticeResult object) {
		object.mAchievementsManager = mAchievementsManager.get();
		// Sets mAchievementsManager, then lets superBinding fill the fields FragmentResult
		// declares.
		superBinding.injectMembers(object);
	}
}
