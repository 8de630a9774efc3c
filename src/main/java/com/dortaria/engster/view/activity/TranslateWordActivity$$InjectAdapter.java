/*
 * Lets the Dagger object graph create and fill a TranslateWordActivity. attach looks up bindings
 * for the presenter, the adapter and the MvpActivity members, getDependencies reports them, and
 * injectMembers copies their values into the activity's fields. attach must run before get or
 * injectMembers, since the binding fields stay null until then. get builds a new activity with its
 * no-argument constructor and then injects it the same way.
 */
package com.dortaria.engster.view.activity;

import com.dortaria.engster.mvp.common.MvpActivity;
import com.dortaria.engster.mvp.presenter.TranslateWordPresenter;
import com.dortaria.engster.view.adapter.TranslateWordAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A graph adapter for {@link com.dortaria.engster.view.activity.TranslateWordActivity}.
 */
public final class TranslateWordActivity$$InjectAdapter extends Binding<TranslateWordActivity>
        implements Provider<TranslateWordActivity>, MembersInjector<TranslateWordActivity> {
  private Binding<TranslateWordPresenter> mPresenter;

  private Binding<TranslateWordAdapter> mAdapter;

  private Binding<MvpActivity> supertype;

  public TranslateWordActivity$$InjectAdapter() {
    // The first key names the type for provision and the second, prefixed with "members/", names
    // it for members injection, so the activity is registered under both.
    super("com.dortaria.engster.view.activity.TranslateWordActivity", "members/com.dortaria.engster.view.activity.TranslateWordActivity", false, TranslateWordActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<TranslateWordPresenter>) linker.requestBinding("com.dortaria.engster.mvp.presenter.TranslateWordPresenter", TranslateWordActivity.class, getClass().getClassLoader());
    mAdapter = (Binding<TranslateWordAdapter>) linker.requestBinding("com.dortaria.engster.view.adapter.TranslateWordAdapter", TranslateWordActivity.class, getClass().getClassLoader());
    // The supertype binding uses the "members/" key, so it fills only the fields declared on
    // MvpActivity rather than producing a new instance.
    supertype = (Binding<MvpActivity>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpActivity", TranslateWordActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members-injection dependencies are reported and getBindings is left untouched, because
    // the constructor takes no injected arguments.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TranslateWordActivity get() {
    TranslateWordActivity result = new TranslateWordActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TranslateWordActivity object) {
    // Fields declared on the activity are filled first, then the supertype binding fills the
    // fields inherited from MvpActivity.
    object.mPresenter = mPresenter.get();
    object.mAdapter = mAdapter.get();
    supertype.injectMembers(object);
  }
}
