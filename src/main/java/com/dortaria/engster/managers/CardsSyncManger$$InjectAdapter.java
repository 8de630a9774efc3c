/*
 * Dagger binding that builds the singleton CardsSyncManger through its constructor. attach looks
 * up bindings for the local card source, the remote card source and the word repository.
 * getDependencies reports all three as constructor dependencies, and get takes one instance from
 * each to call the constructor. attach must run before get, because the three binding fields stay
 * null until then.
 */
package com.dortaria.engster.managers;

import com.dortaria.engster.data.card.CardsLocalDataSource;
import com.dortaria.engster.data.card.CardsRemoteDataSource;
import com.dortaria.engster.data.word.WordsRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CardsSyncManger$$InjectAdapter extends Binding<CardsSyncManger> implements Provider<CardsSyncManger> {
    private Binding<CardsLocalDataSource> localDataSource;
    private Binding<CardsRemoteDataSource> remoteDataSource;
    private Binding<WordsRepository> wordsRepository;

    public CardsSyncManger$$InjectAdapter() {
        // The third argument, true, marks the binding as a singleton, in line with the @Singleton
        // annotation on CardsSyncManger.
        super("com.dortaria.engster.managers.CardsSyncManger", "members/com.dortaria.engster.managers.CardsSyncManger", true, CardsSyncManger.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        localDataSource = (Binding<CardsLocalDataSource>) linker.requestBinding("com.dortaria.engster.data.card.CardsLocalDataSource", CardsSyncManger.class, getClass().getClassLoader());
        remoteDataSource = (Binding<CardsRemoteDataSource>) linker.requestBinding("com.dortaria.engster.data.card.CardsRemoteDataSource", CardsSyncManger.class, getClass().getClassLoader());
        wordsRepository = (Binding<WordsRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordsRepository", CardsSyncManger.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three go into getBindings and none into injectMembersBindings, because
        // CardsSyncManger receives everything through its constructor.
        getBindings.add(localDataSource);
        getBindings.add(remoteDataSource);
        getBindings.add(wordsRepository);
    }

    @Override
    public CardsSyncManger get() {
        return new CardsSyncManger(localDataSource.get(), remoteDataSource.get(), wordsRepository.get());
    }
}
