/*
 * Supplies FragmentBabylonResult instances to the Dagger 1 object graph and fills their injected
 * fields. attach resolves two bindings through the Linker, and getDependencies reports them. get
 * and injectMembers then use those bindings, so attach has to run before either of them. Injection
 * sets mPresenter and then passes the object to the members binding of MvpNavigationFragment.
 */
package com.dortaria.engster.view.fragment.result;

import com.dortaria.engster.mvp.common.MvpNavigationFragment;
import com.dortaria.engster.mvp.presenter.BabylonResultPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injected on {@link com.dortaria.engster.view.fragment.result.FragmentBabylonResult}
 */
public final class FragmentBabylonResult$$InjectAdapter extends Binding<FragmentBabylonResult> implements Provider<FragmentBabylonResult>, MembersInjector<FragmentBabylonResult> {
	private Binding<BabylonResultPresenter> mPresenter;
	private Binding<MvpNavigationFragment> superBinding;

	public FragmentBabylonResult$$InjectAdapter() {
		super("com.dortaria.engster.view.fragment.result.FragmentBabylonResult", "members/com.dortaria.engster.view.fragment.result.FragmentBabylonResult", false, FragmentBabylonResult.class);
	}

	@SuppressWarnings("unchecked")
	@Override public void attach(Linker linker) {
		mPresenter = (Binding<BabylonResultPresenter>)linker.requestBinding("com.dortaria.engster.mvp.presenter.BabylonResultPresenter", FragmentBabylonResult.class, getClass().getClassLoader());
		// The members/ key asks for the superclass's field injector rather than a provider, so
		// inherited @Inject fields are filled too.
		superBinding = (Binding<MvpNavigationFragment>)linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpNavigationFragment", FragmentBabylonResult.class, getClass().getClassLoader(), false, true);
	}

	@Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Both go to the members set only, because get builds the fragment with its no-argument
		// constructor and needs no provided values.
		injectMembersBindings.add(mPresenter);
		injectMembersBindings.add(superBinding);
	}

	@Override public FragmentBabylonResult get() {
		FragmentBabylonResult result = new FragmentBabylonResult();
		injectMembers(result);
		return result;
	}

	@Override public void injectMembers(FragmentBabylonResult object) {
		object.mPresenter = mPresenter.get();
		superBinding.injectMembers(object);
	}
}
