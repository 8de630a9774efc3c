/*
 * Lets the Dagger object graph create and fill BaseAuthActivity instances. attach looks up three
 * bindings by key string: the presenter, the text mapper, and the parent-class members binding.
 * getDependencies reports them so the graph can link them. injectMembers then copies the provided
 * values into the activity's fields and hands the inherited MvpActivity fields to the superclass
 * binding. attach must run before get or injectMembers, because the binding fields stay null until
 * then.
 */
package com.dortaria.engster.view.activity;

import com.dortaria.engster.mvp.common.MvpActivity;
import com.dortaria.engster.mvp.presenter.BaseAuthPresenter;
import com.dortaria.engster.utils.RemoteTextMapper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BaseAuthActivity$$InjectAdapter extends Binding<BaseAuthActivity> implements Provider<BaseAuthActivity>, MembersInjector<BaseAuthActivity> {
  private Binding<BaseAuthPresenter> mAuthPresenter;
  private Binding<RemoteTextMapper> mRemoteTextMapper;
  private Binding<MvpActivity> mvpActivityBinding;

  public BaseAuthActivity$$InjectAdapter() {
    // Registers under both the plain class key and the "members/" key. It is not a singleton, so
    // each get call builds a new activity. BaseAuthActivity is named as the requiring type.
    super("com.dortaria.engster.view.activity.BaseAuthActivity", "members/com.dortaria.engster.view.activity.BaseAuthActivity", false, BaseAuthActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mAuthPresenter = (Binding<BaseAuthPresenter>) linker.requestBinding("com.dortaria.engster.mvp.presenter.BaseAuthPresenter", BaseAuthActivity.class, getClass().getClassLoader());
    mRemoteTextMapper = (Binding<RemoteTextMapper>) linker.requestBinding("com.dortaria.engster.utils.RemoteTextMapper", BaseAuthActivity.class, getClass().getClassLoader());
    // The "members/" key asks for MvpActivity's field injector rather than a provider, because the
    // superclass fields are filled on this same object.
    mvpActivityBinding = (Binding<MvpActivity>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpActivity", BaseAuthActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are members-injection dependencies. Nothing goes into getBindings, because get
    // only calls the no-argument constructor.
    injectMembersBindings.add(mAuthPresenter);
    injectMembersBindings.add(mRemoteTextMapper);
    injectMembersBindings.add(mvpActivityBinding);
  }

  @Override
  public BaseAuthActivity get() {
    BaseAuthActivity result = new BaseAuthActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BaseAuthActivity object) {
    object.mAuthPresenter = mAuthPresenter.get();
    object.mRemoteTextMapper = mRemoteTextMapper.get();
    // Inherited fields are filled last, after this class's own two fields.
    mvpActivityBinding.injectMembers(object);
  }
}
