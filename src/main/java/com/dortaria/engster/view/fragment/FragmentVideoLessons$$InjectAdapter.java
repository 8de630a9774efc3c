/*
 * Dagger binding for FragmentVideoLessons: get builds the fragment with its no-argument
 * constructor, then injectMembers fills the presenter and adapter fields from their own bindings
 * and hands the rest to the MvpNavigationFragment members binding. attach must run before get or
 * injectMembers, since all three binding fields start null.
 */
package com.dortaria.engster.view.fragment;

import com.dortaria.engster.mvp.common.MvpNavigationFragment;
import com.dortaria.engster.mvp.presenter.VideoLessonsPresenter;
import com.dortaria.engster.view.adapter.VideoLessonsAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FragmentVideoLessons$$InjectAdapter extends Binding<FragmentVideoLessons> implements Provider<FragmentVideoLessons>, MembersInjector<FragmentVideoLessons> {
  private Binding<VideoLessonsPresenter> mPresenter;
  private Binding<VideoLessonsAdapter> mAdapter;
  private Binding<MvpNavigationFragment> superBinding;

  public FragmentVideoLessons$$InjectAdapter() {
    // Two keys are registered, the plain one for providing instances and the members/ one for
    // field injection only; the false flag marks the binding as not a singleton, so each get call
    // creates a new fragment.
    super("com.dortaria.engster.view.fragment.FragmentVideoLessons", "members/com.dortaria.engster.view.fragment.FragmentVideoLessons", false, FragmentVideoLessons.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<VideoLessonsPresenter>) linker.requestBinding("com.dortaria.engster.mvp.presenter.VideoLessonsPresenter", FragmentVideoLessons.class, getClass().getClassLoader());
    mAdapter = (Binding<VideoLessonsAdapter>) linker.requestBinding("com.dortaria.engster.view.adapter.VideoLessonsAdapter", FragmentVideoLessons.class, getClass().getClassLoader());
    // The members/ prefix requests the superclass's field-injection binding rather than a provider
    // of MvpNavigationFragment.
    superBinding = (Binding<MvpNavigationFragment>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpNavigationFragment", FragmentVideoLessons.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are member-injection dependencies; getBindings gets none because construction
    // needs no arguments.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(superBinding);
  }

  @Override
  public FragmentVideoLessons get() {
    FragmentVideoLessons result = new FragmentVideoLessons();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FragmentVideoLessons object) {
    object.mPresenter = mPresenter.get();
    object.mAdapter = mAdapter.get();
    // The fragment's own fields are set before the superclass members are injected.
    superBinding.injectMembers(object);
  }
}
