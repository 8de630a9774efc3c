/*
 * Lets the Dagger object graph build CardFilesDownloader instances: attach looks up bindings for
 * the bus, the card repository and the word downloader, getDependencies reports them so the graph
 * can be checked, and get calls the constructor with their current values.
 */
package com.dortaria.engster.utils.downloader;

import com.squareup.otto.Bus;
import com.dortaria.engster.data.card.CardsRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CardFilesDownloader$$InjectAdapter extends Binding<CardFilesDownloader> implements Provider<CardFilesDownloader> {
    private Binding<Bus> bus;
    private Binding<CardsRepository> cardsRepository;
    private Binding<WordFilesDownloader> wordFilesDownloader;

    public CardFilesDownloader$$InjectAdapter() {
        // The second key is the class name prefixed with "members/", and false marks the binding
        // as not a singleton, so each get call constructs a new downloader.
        super("com.dortaria.engster.utils.downloader.CardFilesDownloader", "members/com.dortaria.engster.utils.downloader.CardFilesDownloader", false, CardFilesDownloader.class);
    }

    @Override
    public void attach(Linker linker) {
        // The three fields stay null until the linker fills them here, so attach has to run before
        // get or getDependencies.
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CardFilesDownloader.class, getClass().getClassLoader());
        cardsRepository = (Binding<CardsRepository>) linker.requestBinding("com.dortaria.engster.data.card.CardsRepository", CardFilesDownloader.class, getClass().getClassLoader());
        wordFilesDownloader = (Binding<WordFilesDownloader>) linker.requestBinding("com.dortaria.engster.utils.downloader.WordFilesDownloader", CardFilesDownloader.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> profileBindings) {
        injectedBindings.add(bus);
        injectedBindings.add(cardsRepository);
        injectedBindings.add(wordFilesDownloader);
    }

    @Override
    public CardFilesDownloader get() {
        return new CardFilesDownloader(bus.get(), cardsRepository.get(), wordFilesDownloader.get());
    }
}
