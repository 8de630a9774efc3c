/*
 * Dagger binding that injects ThemeDataLoader's WordsRepository field and then the AsyncTaskLoader
 * supertype's members. attach resolves both bindings, getDependencies reports them for graph
 * checks, and injectMembers assigns the repository before delegating. The repository must be set
 * before the loader's first background load, which reads it directly. attach must run before
 * injectMembers, since both binding fields start out null.
 */
package com.dortaria.engster.interactor.loader;

import androidx.loader.content.AsyncTaskLoader;

import com.dortaria.engster.data.word.WordsRepository;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ThemeDataLoader$$InjectAdapter extends Binding<ThemeDataLoader> implements MembersInjector<ThemeDataLoader> {
  private Binding<WordsRepository> mWordsRepository;
  private Binding<AsyncTaskLoader> supertypeBinding;

  public ThemeDataLoader$$InjectAdapter() {
    // Members-only, not a singleton: it fills fields of loaders the caller constructs.
    super(null, "members/com.dortaria.engster.interactor.loader.ThemeDataLoader", NOT_SINGLETON, ThemeDataLoader.class);
  }

  @Override
  public void attach(Linker linker) {
    mWordsRepository = (Binding<WordsRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordsRepository", ThemeDataLoader.class, getClass().getClassLoader());
    // mustHaveInjections false lets the supertype link without fields of its own.
    supertypeBinding = (Binding<AsyncTaskLoader>) linker.requestBinding("members/androidx.loader.content.AsyncTaskLoader", ThemeDataLoader.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mWordsRepository);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public void injectMembers(ThemeDataLoader object) {
    object.mWordsRepository = mWordsRepository.get();
    supertypeBinding.injectMembers(object);
  }
}
