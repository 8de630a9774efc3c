/*
 * Lets Dagger build and inject BaseSubscribeActivity. attach looks up the presenter binding and
 * the MvpActivity members binding by key, and getDependencies reports both as members-injection
 * dependencies. injectMembers sets mPresenter and then lets the superclass binding fill the
 * inherited fields. get creates a fresh activity on each call and injects it. attach must have run
 * first, because the binding fields are null until then.
 */
package com.dortaria.engster.view.activity;

import com.dortaria.engster.mvp.common.MvpActivity;
import com.dortaria.engster.mvp.presenter.BaseSubscribePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BaseSubscribeActivity$$InjectAdapter extends Binding<BaseSubscribeActivity> implements Provider<BaseSubscribeActivity>, MembersInjector<BaseSubscribeActivity> {
  private Binding<BaseSubscribePresenter> mPresenter;
  private Binding<MvpActivity> mvpActivityBinding;

  public BaseSubscribeActivity$$InjectAdapter() {
    // Not a singleton, so every get call returns a new instance; the "members/" key allows
    // injection into an existing activity.
    super("com.dortaria.engster.view.activity.BaseSubscribeActivity", "members/com.dortaria.engster.view.activity.BaseSubscribeActivity", false, BaseSubscribeActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mPresenter = (Binding<BaseSubscribePresenter>) linker.requestBinding("com.dortaria.engster.mvp.presenter.BaseSubscribePresenter", BaseSubscribeActivity.class, getClass().getClassLoader());
    // Requests only MvpActivity's field injector, because the superclass fields live on the same
    // object.
    mvpActivityBinding = (Binding<MvpActivity>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpActivity", BaseSubscribeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mvpActivityBinding);
  }

  @Override
  public BaseSubscribeActivity get() {
    BaseSubscribeActivity result = new BaseSubscribeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BaseSubscribeActivity object) {
    object.mPresenter = mPresenter.get();
    // This class's field is set before the inherited ones.
    mvpActivityBinding.injectMembers(object);
  }
}
