/*
 * Dagger 1 binding that builds ThemeCardsActivity, sets its injected ThemeCardsPresenter, and then
 * hands the object to MvpActivity's member injection. attach resolves both bindings through the
 * Linker, getDependencies lists them as members-injection dependencies, and get creates the
 * activity and runs injectMembers. attach has to run first; before it, both binding fields are
 * null.
 */
package com.dortaria.engster.view.activity;

import com.dortaria.engster.mvp.common.MvpActivity;
import com.dortaria.engster.mvp.presenter.ThemeCardsPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ThemeCardsActivity$$InjectAdapter extends Binding<ThemeCardsActivity> implements Provider<ThemeCardsActivity>, MembersInjector<ThemeCardsActivity> {
  private Binding<ThemeCardsPresenter> mPresenter;
  private Binding<MvpActivity> supertype;

  public ThemeCardsActivity$$InjectAdapter() {
    // The false flag means no singleton caching, so each get call makes a new instance.
    super("com.dortaria.engster.view.activity.ThemeCardsActivity", "members/com.dortaria.engster.view.activity.ThemeCardsActivity", false, ThemeCardsActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<ThemeCardsPresenter>) linker.requestBinding("com.dortaria.engster.mvp.presenter.ThemeCardsPresenter", ThemeCardsActivity.class, getClass().getClassLoader());
    // The members/ key asks only for MvpActivity's field injection, not for a way to construct it.
    supertype = (Binding<MvpActivity>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpActivity", ThemeCardsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ThemeCardsActivity get() {
    ThemeCardsActivity result = new ThemeCardsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ThemeCardsActivity object) {
    // The presenter comes from whatever graph attach linked against, which includes the modules
    // the activity returns from getModules.
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
