/*
 * Supplies ContactsRepository instances to the dependency graph. attach looks up the Context
 * binding, getDependencies reports it so the graph can link it, and get builds the repository from
 * the resolved Context. attach must run before get, because get dereferences the field that attach
 * fills.
 */
package com.dortaria.engster.data.contacts;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ContactsRepository$$InjectAdapter extends Binding<ContactsRepository> implements Provider<ContactsRepository> {
  private Binding<Context> context;

  public ContactsRepository$$InjectAdapter() {
    // The true flag registers the binding as a singleton, matching the class's @Singleton
    // annotation, so the graph keeps one repository.
    super("com.dortaria.engster.data.contacts.ContactsRepository", "members/com.dortaria.engster.data.contacts.ContactsRepository", true, ContactsRepository.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", ContactsRepository.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override
  public ContactsRepository get() {
    return new ContactsRepository(context.get());
  }

}
