package com.dortaria.engster.mvp.presenter;

import com.squareup.otto.Bus;
import com.dortaria.engster.mvp.common.MvpBasePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger adapter that injects dependencies into instances of
 * {@link com.dortaria.engster.mvp.presenter.SyncDataPresenter SyncDataPresenter}:
 * the constructor annotated with {@link javax.inject.Inject @Inject} is called first,
 * then the members are injected.
 */
public final class SyncDataPresenter$$InjectAdapter extends Binding<SyncDataPresenter> implements Provider<SyncDataPresenter>, MembersInjector<SyncDataPresenter> {
  /**
   * Bindings are filled in by attach and are null before the linker calls it.
   */
  private Binding<Bus> bus;
  private Binding<MvpBasePresenter> supertype;

  /**
   * Creates a new {@link Binding} for an instance of type {@link com.dortaria.engster.mvp.presenter.SyncDataPresenter SyncDataPresenter}.
   */
  public SyncDataPresenter$$InjectAdapter() {
    // First key is the provision key, second the members-injection key; false makes the binding
    // non-singleton, so each get() builds a new presenter.
    super("com.dortaria.engster.mvp.presenter.SyncDataPresenter", "members/com.dortaria.engster.mvp.presenter.SyncDataPresenter", false, SyncDataPresenter.class);
  }

  /**
   * Requests the bindings for the constructor dependency and for the members of the superclass.
   *
   * @param linker the linker used to obtain the dependent bindings
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SyncDataPresenter.class, getClass().getClassLoader());
    // The trailing flags let the superclass have no injectable members without failing the link.
    supertype = (Binding<MvpBasePresenter>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpBasePresenter", SyncDataPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the linked bindings to the provided collections.
   *
   * @param getBindings the bindings needed by the constructor
   * @param injectMembersBindings the bindings needed for members injection
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The bus is needed to construct, while the superclass binding is needed only for members
    // injection.
    getBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a {@code SyncDataPresenter} built with the injected constructor, with its members injected.
   */
  @Override
  public SyncDataPresenter get() {
    SyncDataPresenter result = new SyncDataPresenter(bus.get());
    // Superclass members are injected after the constructor returns, so they are not yet set
    // inside the constructor.
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members declared by the superclass into the provided {@code SyncDataPresenter}.
   */
  @Override
  public void injectMembers(SyncDataPresenter object) {
    supertype.injectMembers(object);
  }

}
