package com.dortaria.engster.view.fragment;

import com.dortaria.engster.mvp.common.MvpFragment;
import com.dortaria.engster.mvp.presenter.DownloadThemePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that provides and injects {@link FragmentDownloadTheme}.
 *
 * @generated
 */
public final class FragmentDownloadTheme$$InjectAdapter extends Binding<FragmentDownloadTheme> implements Provider<FragmentDownloadTheme>,
    MembersInjector<FragmentDownloadTheme> {
  private Binding<DownloadThemePresenter> mPresenter;
  private Binding<MvpFragment> supertypeBinding;

  public FragmentDownloadTheme$$InjectAdapter() {
    super("com.dortaria.engster.view.fragment.FragmentDownloadTheme", "members/com.dortaria.engster.view.fragment.FragmentDownloadTheme", false, FragmentDownloadTheme.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    mPresenter = (Binding<DownloadThemePresenter>) linker.requestBinding("com.dortaria.engster.mvp.presenter.DownloadThemePresenter", FragmentDownloadTheme.class, getClass().getClassLoader());
    supertypeBinding = (Binding<MvpFragment>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpFragment", FragmentDownloadTheme.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertypeBinding);
  }

  /**
   * Creates a new instance and injects its members.
   */
  @Override public FragmentDownloadTheme get() {
    FragmentDownloadTheme result = new FragmentDownloadTheme();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance, along with its supertype's
   * fields.
   */
  @Override public void injectMembers(FragmentDownloadTheme object) {
    object.mPresenter = mPresenter.get();
    supertypeBinding.injectMembers(object);
  }
}
