/*
 * Dagger binding that injects CardsCountLoader's CardsRepository field and then the
 * AsyncTaskLoader supertype's members. attach resolves both bindings, getDependencies reports them
 * for graph checks, and injectMembers assigns the repository before handing the object to the
 * supertype injector. attach has to run before injectMembers, or both binding fields are still
 * null.
 */
package com.dortaria.engster.interactor.loader;

import androidx.loader.content.AsyncTaskLoader;

import com.dortaria.engster.data.card.CardsRepository;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CardsCountLoader$$InjectAdapter extends Binding<CardsCountLoader> implements MembersInjector<CardsCountLoader> {
  private Binding<CardsRepository> mCardsRepository;
  private Binding<AsyncTaskLoader> supertypeBinding;

  public CardsCountLoader$$InjectAdapter() {
    // Members-only key with NOT_SINGLETON: it injects loaders built by their own constructors.
    super(null, "members/com.dortaria.engster.interactor.loader.CardsCountLoader", NOT_SINGLETON, CardsCountLoader.class);
  }

  @Override
  public void attach(Linker linker) {
    mCardsRepository = (Binding<CardsRepository>) linker.requestBinding("com.dortaria.engster.data.card.CardsRepository", CardsCountLoader.class, getClass().getClassLoader());
    // The false flag lets the supertype link even when it has no injectable fields.
    supertypeBinding = (Binding<AsyncTaskLoader>) linker.requestBinding("members/androidx.loader.content.AsyncTaskLoader", CardsCountLoader.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mCardsRepository);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public void injectMembers(CardsCountLoader object) {
    object.mCardsRepository = mCardsRepository.get();
    supertypeBinding.injectMembers(object);
  }
}
