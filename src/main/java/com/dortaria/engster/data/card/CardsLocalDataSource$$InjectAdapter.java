/*
 * Dagger binding that creates CardsLocalDataSource from the DatabaseHelper binding. attach looks
 * that binding up by its class-name key, getDependencies reports it so the linker can resolve it,
 * and get builds the data source from the helper. attach has to run before get, or the field is
 * still null.
 */
package com.dortaria.engster.data.card;

import com.dortaria.engster.db.DatabaseHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection for local data source
 */
public final class CardsLocalDataSource$$InjectAdapter extends Binding<CardsLocalDataSource> implements Provider<CardsLocalDataSource> {
  private Binding<DatabaseHelper> databaseHelper;

  public CardsLocalDataSource$$InjectAdapter() {
    // The false flag leaves this binding unscoped, and get() as written constructs a new instance
    // on every call.
    super("com.dortaria.engster.data.card.CardsLocalDataSource", "members/com.dortaria.engster.data.card.CardsLocalDataSource", false, CardsLocalDataSource.class);
  }

  @Override public void attach(Linker linker) {
    databaseHelper = (Binding<DatabaseHelper>) linker.requestBinding("com.dortaria.engster.db.DatabaseHelper", CardsLocalDataSource.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(databaseHelper);
  }

  @Override public CardsLocalDataSource get() {
    return new CardsLocalDataSource(databaseHelper.get());
  }

}
