package com.dortaria.engster.view.fragment;

import com.dortaria.engster.mvp.common.MvpFragment;
import com.dortaria.engster.mvp.presenter.CardsPresenter;
import com.dortaria.engster.view.adapter.ThemesAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that provides and injects {@link FragmentMyCards}.
 *
 * @generated
 */
public final class FragmentMyCards$$InjectAdapter extends Binding<FragmentMyCards> implements Provider<FragmentMyCards>,
    MembersInjector<FragmentMyCards> {
  private Binding<CardsPresenter> mPresenter;

  private Binding<ThemesAdapter> mAdapter;

  private Binding<MvpFragment> supertypeBinding;

  public FragmentMyCards$$InjectAdapter() {
    super("com.dortaria.engster.view.fragment.FragmentMyCards", "members/com.dortaria.engster.view.fragment.FragmentMyCards", false, FragmentMyCards.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    mPresenter = (Binding<CardsPresenter>) linker.requestBinding("com.dortaria.engster.mvp.presenter.CardsPresenter", FragmentMyCards.class, getClass().getClassLoader());
    mAdapter = (Binding<ThemesAdapter>) linker.requestBinding("com.dortaria.engster.view.adapter.ThemesAdapter", FragmentMyCards.class, getClass().getClassLoader());
    supertypeBinding = (Binding<MvpFragment>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpFragment", FragmentMyCards.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(supertypeBinding);
  }

  /**
   * Creates a new instance and injects its members.
   */
  @Override public FragmentMyCards get() {
    FragmentMyCards result = new FragmentMyCards();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance, along with its supertype's
   * fields.
   */
  @Override public void injectMembers(FragmentMyCards object) {
    object.mPresenter = mPresenter.get();
    object.mAdapter = mAdapter.get();
    supertypeBinding.injectMembers(object);
  }
}
