package com.dortaria.engster.interactor;

import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.utils.downloader.WordFilesDownloader;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation which calls <em>every</em> {@link Inject}-
 * annotated constructor that this provider requires. Generally constructors are only called once,
 * though scoped injections can break this expectation.
 *
 * @see dagger.Injector
 * @see dagger.ObjectGraph
 */
public final class DownloadThemeUseCase$$InjectAdapter extends Binding<DownloadThemeUseCase>
    implements Provider<DownloadThemeUseCase> {
  /**
   * These hold the two constructor dependencies, which attach resolves by key before get() can be
   * used.
   */
  private Binding<WordsRepository> wordsRepository;
  private Binding<WordFilesDownloader> wordFilesDownloader;

  public DownloadThemeUseCase$$InjectAdapter() {
    // The provide key allows construction through the @Inject constructor, and false means each
    // request gets a new instance.
    super("com.dortaria.engster.interactor.DownloadThemeUseCase", "members/com.dortaria.engster.interactor.DownloadThemeUseCase", false, DownloadThemeUseCase.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    wordsRepository = (Binding<WordsRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordsRepository", DownloadThemeUseCase.class, getClass().getClassLoader());
    wordFilesDownloader = (Binding<WordFilesDownloader>) linker.requestBinding("com.dortaria.engster.utils.downloader.WordFilesDownloader", DownloadThemeUseCase.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies by adding them directly to the
   * provided sets.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go in getBindings because they are constructor arguments.
    getBindings.add(wordsRepository);
    getBindings.add(wordFilesDownloader);
  }

  /**
   * Returns an instance constructed using the {@code @Inject} annotated
   * constructor of {@code DownloadThemeUseCase}. This method supports
   * dependency cycles.
   */
  @Override
  public DownloadThemeUseCase get() {
    // Every call creates a new use case with no callback and no running task.
    return new DownloadThemeUseCase(wordsRepository.get(), wordFilesDownloader.get());
  }
}
