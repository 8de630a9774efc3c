/*
 * Lets the Dagger object graph create and fill an UnsubscribeActivity. attach looks up the
 * presenter binding and the members binding of MvpActivity, and getDependencies reports both as
 * members-injection dependencies. injectMembers sets mPresenter and then lets the supertype
 * binding fill the inherited fields. get constructs the activity with its no-argument constructor
 * and injects it, so attach has to have run first.
 */
package com.dortaria.engster.view.activity;

import com.dortaria.engster.mvp.common.MvpActivity;
import com.dortaria.engster.mvp.presenter.UnsubscribePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A graph adapter for {@link com.dortaria.engster.view.activity.UnsubscribeActivity}.
 */
public final class UnsubscribeActivity$$InjectAdapter extends Binding<UnsubscribeActivity>
        implements Provider<UnsubscribeActivity>, MembersInjector<UnsubscribeActivity> {
  private Binding<UnsubscribePresenter> mPresenter;

  private Binding<MvpActivity> supertype;

  public UnsubscribeActivity$$InjectAdapter() {
    // Registered under both the plain type key and the "members/" key, with no injectable
    // constructor parameters.
    super("com.dortaria.engster.view.activity.UnsubscribeActivity", "members/com.dortaria.engster.view.activity.UnsubscribeActivity", false, UnsubscribeActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<UnsubscribePresenter>) linker.requestBinding("com.dortaria.engster.mvp.presenter.UnsubscribePresenter", UnsubscribeActivity.class, getClass().getClassLoader());
    // Requested as a members binding, so only the fields inherited from MvpActivity are injected
    // and no instance is made.
    supertype = (Binding<MvpActivity>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpActivity", UnsubscribeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UnsubscribeActivity get() {
    UnsubscribeActivity result = new UnsubscribeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UnsubscribeActivity object) {
    // The presenter is taken from the graph at the moment of injection, before the inherited
    // fields are filled.
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }
}
