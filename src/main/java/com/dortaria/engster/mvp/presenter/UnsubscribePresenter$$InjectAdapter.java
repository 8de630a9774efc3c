/*
 * Dagger binding that creates UnsubscribePresenter instances. attach looks up the UserManager and
 * ApiService bindings and the member-injection binding of MvpBasePresenter, and getDependencies
 * reports them to the graph. get builds the presenter from the two provided services and then runs
 * member injection. attach must run before get or injectMembers, because the binding fields stay
 * null until it does.
 */
package com.dortaria.engster.mvp.presenter;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.mvp.common.MvpBasePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} for internal use.
 */
public final class UnsubscribePresenter$$InjectAdapter extends Binding<UnsubscribePresenter> implements Provider<UnsubscribePresenter>, MembersInjector<UnsubscribePresenter> {
  private Binding<UserManager> userManager;
  private Binding<ApiService> apiService;
  private Binding<MvpBasePresenter> supertype;

  public UnsubscribePresenter$$InjectAdapter() {
    // The first key provides the instance and the "members/" key serves member injection; the
    // false flag means the binding is not a singleton, so each get creates a new presenter.
    super("com.dortaria.engster.mvp.presenter.UnsubscribePresenter", "members/com.dortaria.engster.mvp.presenter.UnsubscribePresenter", false, UnsubscribePresenter.class);
  }

  /**
   * Used internally to link bindings/providers together.
   */
  @Override 
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", UnsubscribePresenter.class, getClass().getClassLoader());
    apiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", UnsubscribePresenter.class, getClass().getClassLoader());
    // The two trailing flags let this lookup succeed even if MvpBasePresenter declares no
    // injectable members.
    supertype = (Binding<MvpBasePresenter>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpBasePresenter", UnsubscribePresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   */
  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(userManager);
    getBindings.add(apiService);
    // The supertype goes into the member-injection set, not the provision set, because only its
    // field injection is used.
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   */
  @Override 
  public UnsubscribePresenter get() {
    UnsubscribePresenter result = new UnsubscribePresenter(userManager.get(), apiService.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance, satisfying the
   * dependencies of {@code type}.
   */
  @Override 
  public void injectMembers(UnsubscribePresenter object) {
    // The presenter's own dependencies arrive through the constructor, so member injection only
    // covers fields declared on MvpBasePresenter.
    supertype.injectMembers(object);
  }

}
