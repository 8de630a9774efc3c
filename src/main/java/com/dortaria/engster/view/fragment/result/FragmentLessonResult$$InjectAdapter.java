/*
 * Supplies FragmentLessonResult instances to the Dagger 1 graph and fills their injected fields.
 * attach must run first to resolve the AchievementsManager binding and the members binding of
 * FragmentResult. get builds the fragment with its no-argument constructor and then runs
 * injectMembers.
 */
package com.dortaria.engster.view.fragment.result;

import com.dortaria.engster.managers.AchievementsManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injected on {@link com.dortaria.engster.view.fragment.result.FragmentLessonResult}
 */
public final class FragmentLessonResult$$InjectAdapter extends Binding<FragmentLessonResult> implements Provider<FragmentLessonResult>, MembersInjector<FragmentLessonResult> {
	private Binding<AchievementsManager> mAchievementsManager;
	private Binding<FragmentResult> superBinding;

	public FragmentLessonResult$$InjectAdapter() {
		super("com.dortaria.engster.view.fragment.result.FragmentLessonResult", "members/com.dortaria.engster.view.fragment.result.FragmentLessonResult", false, FragmentLessonResult.class);
	}

	@SuppressWarnings("unchecked")
	@Override public void attach(Linker linker) {
		mAchievementsManager = (Binding<AchievementsManager>)linker.requestBinding("com.dortaria.engster.managers.AchievementsManager", FragmentLessonResult.class, getClass().getClassLoader());
		// The members/ key requests FragmentResult's field injector, so fields declared in the
		// base class are injected as well.
		superBinding = (Binding<FragmentResult>)linker.requestBinding("members/com.dortaria.engster.view.fragment.result.FragmentResult", FragmentLessonResult.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Both bindings are listed only as members dependencies, because construction takes no
	 * arguments.
	 */
	@Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(mAchievementsManager);
		injectMembersBindings.add(superBinding);
	}

	@Override public FragmentLessonResult get() {
		FragmentLessonResult result = new FragmentLessonResult();
		injectMembers(result);
		return result;
	}

	/**
	 * The subclass field is set first, then the base class's fields through superBinding.
	 */
	@Override public void injectMembers(FragmentLessonResult object) {
		object.mAchievementsManager = mAchievementsManager.get();
		superBinding.injectMembers(object);
	}
}
