/*
 * Supplies FragmentSyncData instances through Dagger's runtime binding graph. attach resolves the
 * SyncDataPresenter binding and MvpFragment's members binding. getDependencies reports both as
 * members-injection dependencies. injectMembers sets mPresenter and then lets the superclass
 * binding inject inherited fields. get builds a new fragment and runs the same injection.
 */
package com.dortaria.engster.view.fragment;

import com.dortaria.engster.mvp.common.MvpFragment;
import com.dortaria.engster.mvp.presenter.SyncDataPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * <p>
 * INTERNAL CLASS. INJECTS REQUIRED STUFF INTO FragmentSyncData.
 */
public final class FragmentSyncData$$InjectAdapter extends Binding<FragmentSyncData> implements Provider<FragmentSyncData>, MembersInjector<FragmentSyncData> {
  private Binding<SyncDataPresenter> mPresenter;
  private Binding<MvpFragment> supertype;

  public FragmentSyncData$$InjectAdapter() {
    // Provide key, members key, not a singleton, so each get yields a new fragment.
    super("com.dortaria.engster.view.fragment.FragmentSyncData", "members/com.dortaria.engster.view.fragment.FragmentSyncData", false, FragmentSyncData.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void attach(Linker linker) {
    mPresenter = (Binding<SyncDataPresenter>) linker.requestBinding("com.dortaria.engster.mvp.presenter.SyncDataPresenter", FragmentSyncData.class, getClass().getClassLoader());
    // Only MvpFragment's field injection is requested, so inherited fields are filled without
    // constructing a superclass instance.
    supertype = (Binding<MvpFragment>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpFragment", FragmentSyncData.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Neither dependency goes to getBindings, because construction needs no arguments.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * {@inheritDoc}
   */
  @Override public FragmentSyncData get() {
    FragmentSyncData result = new FragmentSyncData();
    injectMembers(result);
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override public void injectMembers(FragmentSyncData object) {
    // The subclass field is set first, then the superclass members are filled.
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
