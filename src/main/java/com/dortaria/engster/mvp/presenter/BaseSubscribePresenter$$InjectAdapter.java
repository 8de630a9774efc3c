/*
 * Tells the Dagger 1 object graph how to build a BaseSubscribePresenter. attach resolves bindings
 * for the three constructor dependencies and for the members of MvpBasePresenter, and
 * getDependencies reports those bindings to the linker. get builds the presenter through its
 * constructor and then runs superclass member injection. attach must run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.dortaria.engster.mvp.presenter;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.utils.RemoteTextMapper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BaseSubscribePresenter$$InjectAdapter extends Binding<BaseSubscribePresenter> implements Provider<BaseSubscribePresenter>, MembersInjector<BaseSubscribePresenter> {
  private Binding<UserManager> userManager;
  private Binding<ApiService> apiService;
  private Binding<RemoteTextMapper> remoteTextMapper;
  private Binding<MvpBasePresenter> supertype;

  public BaseSubscribePresenter$$InjectAdapter() {
    // The first key is used when the presenter is requested by type, and the members/ key is used
    // for member injection. Passing false means it is not a singleton, so each get call builds a
    // new presenter.
    super("com.dortaria.engster.mvp.presenter.BaseSubscribePresenter", "members/com.dortaria.engster.mvp.presenter.BaseSubscribePresenter", false, BaseSubscribePresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", BaseSubscribePresenter.class, getClass().getClassLoader());
    apiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", BaseSubscribePresenter.class, getClass().getClassLoader());
    remoteTextMapper = (Binding<RemoteTextMapper>) linker.requestBinding("com.dortaria.engster.utils.RemoteTextMapper", BaseSubscribePresenter.class, getClass().getClassLoader());
    // The superclass is requested by its members/ key with two extra flags, because only its
    // fields are injected. It is never constructed on its own.
    supertype = (Binding<MvpBasePresenter>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpBasePresenter", BaseSubscribePresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather the complete list of injected members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // Constructor dependencies go into the get set and the superclass members into injectMembers,
    // which matches how get() and injectMembers() use them.
    get.add(userManager);
    get.add(apiService);
    get.add(remoteTextMapper);
    injectMembers.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this injector's type.
   */
  @Override
  public BaseSubscribePresenter get() {
    // Each dependency is resolved from its binding in constructor parameter order before the
    // superclass fields are filled.
    BaseSubscribePresenter result = new BaseSubscribePresenter(userManager.get(), apiService.get(), remoteTextMapper.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members of {@code object} inherited from its supertype.
   */
  @Override
  public void injectMembers(BaseSubscribePresenter object) {
    // Only superclass members are injected here, since the presenter itself receives everything
    // through its constructor.
    supertype.injectMembers(object);
  }

}
