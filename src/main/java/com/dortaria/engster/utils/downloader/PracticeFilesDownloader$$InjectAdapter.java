/*
 * Registers PracticeFilesDownloader with the Dagger graph. It resolves the file downloader and the
 * two practice repositories and passes them to the constructor in that order.
 */
package com.dortaria.engster.utils.downloader;

import com.dortaria.engster.data.practice.PracticeQuestionsRepository;
import com.dortaria.engster.data.practice.PracticesRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PracticeFilesDownloader$$InjectAdapter extends Binding<PracticeFilesDownloader> implements Provider<PracticeFilesDownloader> {
    private Binding<FilesDownloader> filesDownloader;
    private Binding<PracticesRepository> practicesRepository;
    private Binding<PracticeQuestionsRepository> questionsRepository;

    public PracticeFilesDownloader$$InjectAdapter() {
        // false means no singleton, so every get call creates a new PracticeFilesDownloader; runs
        // from separate instances are kept apart by that class's lock on its Class object, not by
        // sharing one instance.
        super("com.dortaria.engster.utils.downloader.PracticeFilesDownloader", "members/com.dortaria.engster.utils.downloader.PracticeFilesDownloader", false, PracticeFilesDownloader.class);
    }

    @Override
    public void attach(Linker linker) {
        // The keys are fully qualified class names, and attach must run before get or
        // getDependencies, which read these fields.
        filesDownloader = (Binding<FilesDownloader>) linker.requestBinding("com.dortaria.engster.utils.downloader.FilesDownloader", PracticeFilesDownloader.class, getClass().getClassLoader());
        practicesRepository = (Binding<PracticesRepository>) linker.requestBinding("com.dortaria.engster.data.practice.PracticesRepository", PracticeFilesDownloader.class, getClass().getClassLoader());
        questionsRepository = (Binding<PracticeQuestionsRepository>) linker.requestBinding("com.dortaria.engster.data.practice.PracticeQuestionsRepository", PracticeFilesDownloader.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> profileBindings) {
        // Listing these three lets the graph check that each dependency can be satisfied before
        // anything is built.
        injectedBindings.add(filesDownloader);
        injectedBindings.add(practicesRepository);
        injectedBindings.add(questionsRepository);
    }

    @Override
    public PracticeFilesDownloader get() {
        return new PracticeFilesDownloader(filesDownloader.get(), practicesRepository.get(), questionsRepository.get());
    }
}
