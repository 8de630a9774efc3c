/*
 * Lets Dagger's runtime linker build TranslateWordAdapter instances. attach looks up the
 * WordsRepository binding and the members binding of the RecyclerItemsAdapter superclass, and
 * getDependencies reports both to the linker. get then calls the constructor with the repository
 * and lets the superclass binding fill its injected members. attach must run before get or
 * injectMembers, because both binding fields stay null until then.
 */
package com.dortaria.engster.view.adapter;

import com.dortaria.engster.data.word.WordsRepository;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TranslateWordAdapter$$InjectAdapter extends Binding<TranslateWordAdapter> implements Provider<TranslateWordAdapter>, MembersInjector<TranslateWordAdapter> {
  private Binding<WordsRepository> wordsRepository;
  private Binding<RecyclerItemsAdapter> supertype;

  public TranslateWordAdapter$$InjectAdapter() {
    // The two keys name the provider binding and the members binding, and false marks the binding
    // as not singleton, so each get builds a new adapter.
    super("com.dortaria.engster.view.adapter.TranslateWordAdapter", "members/com.dortaria.engster.view.adapter.TranslateWordAdapter", false, TranslateWordAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    wordsRepository = (Binding<WordsRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordsRepository", TranslateWordAdapter.class, getClass().getClassLoader());
    // Members of RecyclerItemsAdapter are injected through the superclass binding, because
    // TranslateWordAdapter has no injected fields of its own.
    supertype = (Binding<RecyclerItemsAdapter>) linker.requestBinding("members/com.dortaria.engster.view.adapter.RecyclerItemsAdapter", TranslateWordAdapter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(wordsRepository);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TranslateWordAdapter get() {
    // The repository goes into the constructor; injectMembers then fills any fields declared on
    // RecyclerItemsAdapter.
    TranslateWordAdapter result = new TranslateWordAdapter(wordsRepository.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TranslateWordAdapter object) {
    supertype.injectMembers(object);
  }

}
