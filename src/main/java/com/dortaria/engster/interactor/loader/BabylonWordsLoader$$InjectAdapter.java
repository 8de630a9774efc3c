/*
 * Dagger binding that fills the injected field of an existing BabylonWordsLoader. attach resolves
 * a WordsRepository binding and the members binding of the AsyncTaskLoader supertype.
 * getDependencies reports both so the object graph can check them, and injectMembers sets the
 * repository before passing the object on to the supertype injector. attach must run before the
 * other two methods, since until then both binding fields are null.
 */
package com.dortaria.engster.interactor.loader;

import androidx.loader.content.AsyncTaskLoader;

import com.dortaria.engster.data.word.WordsRepository;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class BabylonWordsLoader$$InjectAdapter extends Binding<BabylonWordsLoader> implements MembersInjector<BabylonWordsLoader> {
  private Binding<WordsRepository> mWordsRepository;
  private Binding<AsyncTaskLoader> supertypeBinding;

  public BabylonWordsLoader$$InjectAdapter() {
    // Keyed as members-only and not a singleton, so it injects instances created elsewhere instead
    // of providing new ones.
    super(null, "members/com.dortaria.engster.interactor.loader.BabylonWordsLoader", NOT_SINGLETON, BabylonWordsLoader.class);
  }

  @Override
  public void attach(Linker linker) {
    mWordsRepository = (Binding<WordsRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordsRepository", BabylonWordsLoader.class, getClass().getClassLoader());
    // Requested with the mustHaveInjections flag false, so a supertype without injectable fields
    // still links.
    supertypeBinding = (Binding<AsyncTaskLoader>) linker.requestBinding("members/androidx.loader.content.AsyncTaskLoader", BabylonWordsLoader.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mWordsRepository);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public void injectMembers(BabylonWordsLoader object) {
    object.mWordsRepository = mWordsRepository.get();
    // Supertype members are injected after this class's own field.
    supertypeBinding.injectMembers(object);
  }
}
