package com.dortaria.engster.view.fragment;

import com.dortaria.engster.mvp.common.MvpNavigationFragment;
import com.dortaria.engster.mvp.presenter.PracticesPresenter;
import com.dortaria.engster.view.adapter.PracticeAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that provides and injects {@link FragmentPractices}.
 *
 * @generated
 */
public final class FragmentPractices$$InjectAdapter extends Binding<FragmentPractices> implements Provider<FragmentPractices>,
    MembersInjector<FragmentPractices> {
  private Binding<PracticesPresenter> mPresenter;

  private Binding<PracticeAdapter> mAdapter;

  private Binding<MvpNavigationFragment> supertypeBinding;

  public FragmentPractices$$InjectAdapter() {
    super("com.dortaria.engster.view.fragment.FragmentPractices", "members/com.dortaria.engster.view.fragment.FragmentPractices", false, FragmentPractices.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    mPresenter = (Binding<PracticesPresenter>) linker.requestBinding("com.dortaria.engster.mvp.presenter.PracticesPresenter", FragmentPractices.class, getClass().getClassLoader());
    mAdapter = (Binding<PracticeAdapter>) linker.requestBinding("com.dortaria.engster.view.adapter.PracticeAdapter", FragmentPractices.class, getClass().getClassLoader());
    supertypeBinding = (Binding<MvpNavigationFragment>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpNavigationFragment", FragmentPractices.class, getClass().getClassLoader(), false, true);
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
  @Override public FragmentPractices get() {
    FragmentPractices result = new FragmentPractices();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance, along with its supertype's
   * fields.
   */
  @Override public void injectMembers(FragmentPractices object) {
    object.mPresenter = mPresenter.get();
    object.mAdapter = mAdapter.get();
    supertypeBinding.injectMembers(object);
  }
}
