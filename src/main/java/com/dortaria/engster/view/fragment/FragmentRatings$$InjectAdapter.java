/*
 * Creates FragmentRatings instances for the Dagger object graph and fills their injected fields.
 * attach must run before get or injectMembers, because the four dependency bindings stay null
 * until the Linker hands them over. getDependencies reports all four as members-injection
 * dependencies and none as constructor dependencies. get builds the fragment with its no-argument
 * constructor and then calls injectMembers, which sets three fields and passes the object to
 * BaseFragment's members binding.
 */
package com.dortaria.engster.view.fragment;

import com.dortaria.engster.managers.AppParamsManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.utils.RemoteTextMapper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection adapter for {@link FragmentRatings}.
 */
public final class FragmentRatings$$InjectAdapter extends Binding<FragmentRatings> implements Provider<FragmentRatings>, MembersInjector<FragmentRatings> {
  private Binding<UserManager> mUserManager;
  private Binding<AppParamsManager> mAppParamsManager;
  private Binding<RemoteTextMapper> mRemoteTextMapper;
  private Binding<BaseFragment> supertype;

  public FragmentRatings$$InjectAdapter() {
    // The first key is used to provide instances and the "members/" key to inject fields into
    // existing ones; NOT_SINGLETON makes every get call build a new fragment.
    super("com.dortaria.engster.view.fragment.FragmentRatings", "members/com.dortaria.engster.view.fragment.FragmentRatings", NOT_SINGLETON, FragmentRatings.class);
  }

  /**
   * Links this binding to the bindings of its dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mUserManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", FragmentRatings.class, getClass().getClassLoader());
    mAppParamsManager = (Binding<AppParamsManager>) linker.requestBinding("com.dortaria.engster.managers.AppParamsManager", FragmentRatings.class, getClass().getClassLoader());
    mRemoteTextMapper = (Binding<RemoteTextMapper>) linker.requestBinding("com.dortaria.engster.utils.RemoteTextMapper", FragmentRatings.class, getClass().getClassLoader());
    // BaseFragment is requested by its members key, so only its field injection is linked, not a
    // way to construct it.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.dortaria.engster.view.fragment.BaseFragment", FragmentRatings.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Reports the bindings this adapter depends on.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUserManager);
    injectMembersBindings.add(mAppParamsManager);
    injectMembersBindings.add(mRemoteTextMapper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FragmentRatings get() {
    FragmentRatings result = new FragmentRatings();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FragmentRatings object) {
    object.mUserManager = mUserManager.get();
    object.mAppParamsManager = mAppParamsManager.get();
    object.mRemoteTextMapper = mRemoteTextMapper.get();
    // The superclass fields are filled after this class's own fields, on the same object.
    supertype.injectMembers(object);
  }

}
