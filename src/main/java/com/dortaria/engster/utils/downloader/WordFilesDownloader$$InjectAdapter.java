/*
 * Lets the Dagger graph build WordFilesDownloader from a FilesDownloader and a WordsRepository.
 * The bindings are requested in attach, reported in getDependencies and read in get.
 */
package com.dortaria.engster.utils.downloader;

import com.dortaria.engster.data.word.WordsRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WordFilesDownloader$$InjectAdapter extends Binding<WordFilesDownloader> implements Provider<WordFilesDownloader> {
    private Binding<FilesDownloader> filesDownloader;
    private Binding<WordsRepository> wordsRepository;

    public WordFilesDownloader$$InjectAdapter() {
        // false means no singleton, so each get call constructs a fresh WordFilesDownloader from
        // the current dependency values.
        super("com.dortaria.engster.utils.downloader.WordFilesDownloader", "members/com.dortaria.engster.utils.downloader.WordFilesDownloader", false, WordFilesDownloader.class);
    }

    @Override
    public void attach(Linker linker) {
        filesDownloader = (Binding<FilesDownloader>) linker.requestBinding("com.dortaria.engster.utils.downloader.FilesDownloader", WordFilesDownloader.class, getClass().getClassLoader());
        wordsRepository = (Binding<WordsRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordsRepository", WordFilesDownloader.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> profileBindings) {
        injectedBindings.add(filesDownloader);
        injectedBindings.add(wordsRepository);
    }

    @Override
    public WordFilesDownloader get() {
        // The binding fields are null until attach has run, so get only works after linking.
        return new WordFilesDownloader(filesDownloader.get(), wordsRepository.get());
    }
}
