/*
 * Dagger binding for FragmentChooseTheme that fills its presenter and adapter fields and then runs
 * the members injection of its MvpFragment supertype. attach must run first to resolve the three
 * bindings; get and injectMembers then read from them.
 */
package com.dortaria.engster.view.fragment;

import com.dortaria.engster.mvp.common.MvpFragment;
import com.dortaria.engster.mvp.presenter.ChooseThemePresenter;
import com.dortaria.engster.view.adapter.ChooseThemesAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FragmentChooseTheme$$InjectAdapter extends Binding<FragmentChooseTheme> implements Provider<FragmentChooseTheme>, MembersInjector<FragmentChooseTheme> {
  private Binding<ChooseThemePresenter> mPresenter;
  private Binding<ChooseThemesAdapter> mAdapter;
  private Binding<MvpFragment> supertype;

  public FragmentChooseTheme$$InjectAdapter() {
    // Registers both the provide key and the members key for this type, not as a singleton, so
    // each get call builds a new fragment.
    super("com.dortaria.engster.view.fragment.FragmentChooseTheme", "members/com.dortaria.engster.view.fragment.FragmentChooseTheme", false, FragmentChooseTheme.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mPresenter = (Binding<ChooseThemePresenter>) linker.requestBinding("com.dortaria.engster.mvp.presenter.ChooseThemePresenter", FragmentChooseTheme.class, getClass().getClassLoader());
    mAdapter = (Binding<ChooseThemesAdapter>) linker.requestBinding("com.dortaria.engster.view.adapter.ChooseThemesAdapter", FragmentChooseTheme.class, getClass().getClassLoader());
    // The supertype is requested by its members key only, so this binding can chain MvpFragment's
    // field injection without a provider for MvpFragment itself.
    supertype = (Binding<MvpFragment>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpFragment", FragmentChooseTheme.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FragmentChooseTheme get() {
    FragmentChooseTheme result = new FragmentChooseTheme();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FragmentChooseTheme object) {
    // Both fields are set before the supertype's members are injected, so presenter and adapter
    // are in place once injectMembers returns.
    object.mPresenter = mPresenter.get();
    object.mAdapter = mAdapter.get();
    supertype.injectMembers(object);
  }
}
