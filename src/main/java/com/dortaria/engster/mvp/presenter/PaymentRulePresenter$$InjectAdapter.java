/*
 * Supplies and fills PaymentRulePresenter instances for the dependency graph. attach resolves an
 * ApiService binding and a member injector for MvpBasePresenter, and getDependencies reports both
 * as member-injection dependencies. get builds the presenter with its no-argument constructor and
 * then injects members. attach must run before get or injectMembers, because both read the
 * bindings it sets.
 */
package com.dortaria.engster.mvp.presenter;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.mvp.common.MvpBasePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} that injects the dependencies of PaymentRulePresenter.
 */
public final class PaymentRulePresenter$$InjectAdapter extends Binding<PaymentRulePresenter> implements Provider<PaymentRulePresenter>, MembersInjector<PaymentRulePresenter> {
  private Binding<ApiService> mApiService;
  private Binding<MvpBasePresenter> supertype;

  public PaymentRulePresenter$$InjectAdapter() {
    super("com.dortaria.engster.mvp.presenter.PaymentRulePresenter", "members/com.dortaria.engster.mvp.presenter.PaymentRulePresenter", false, PaymentRulePresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mApiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", PaymentRulePresenter.class, getClass().getClassLoader());
    // The "members/" key asks for a member injector rather than a provider, so fields declared on
    // MvpBasePresenter are filled as well.
    supertype = (Binding<MvpBasePresenter>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpBasePresenter", PaymentRulePresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mApiService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PaymentRulePresenter get() {
    PaymentRulePresenter result = new PaymentRulePresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PaymentRulePresenter object) {
    // The presenter's own field is set first, then the superclass fields through the supertype
    // injector.
    object.mApiService = mApiService.get();
    supertype.injectMembers(object);
  }

}
