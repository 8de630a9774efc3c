/*
 * Dagger binding that builds DictionaryManager in two steps: the constructor receives only the
 * Context, and the other thirteen collaborators are then assigned straight into its
 * package-visible fields. attach resolves all fourteen bindings by key, and getDependencies splits
 * them into the one constructor dependency and the thirteen field dependencies. get constructs the
 * object and then calls injectMembers on it, and injectMembers can also fill an instance built
 * elsewhere. attach has to run first, because every binding field is null until it does.
 */
package com.dortaria.engster.managers;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.data.lesson.LessonQuestionsRepository;
import com.dortaria.engster.data.lesson.LessonThemesRepository;
import com.dortaria.engster.data.lesson.LessonToDicRepository;
import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.data.practice.PracticeQuestionsRepository;
import com.dortaria.engster.data.practice.PracticeThemesRepository;
import com.dortaria.engster.data.practice.PracticeToDicRepository;
import com.dortaria.engster.data.practice.PracticesRepository;
import com.dortaria.engster.data.word.WordThemesRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.utils.downloader.FilesDownloader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Acts both as the provider of new instances and as the members injector, so the same resolved
 * bindings serve both paths.
 */
public final class DictionaryManager$$InjectAdapter extends Binding<DictionaryManager> implements Provider<DictionaryManager>, MembersInjector<DictionaryManager> {
    /**
     * There is one binding field per dependency; attach sets each one, and get or injectMembers
     * reads it.
     */
    private Binding<Context> context;
    private Binding<ApiService> apiService;
    private Binding<FilesDownloader> filesDownloader;
    private Binding<ObjectMapper> objectMapper;
    private Binding<WordsRepository> wordsRepository;
    private Binding<WordThemesRepository> wordThemesRepository;
    private Binding<LessonsRepository> lessonsRepository;
    private Binding<LessonThemesRepository> lessonThemesRepository;
    private Binding<LessonQuestionsRepository> lessonQuestionsRepository;
    private Binding<PracticesRepository> practicesRepository;
    private Binding<PracticeThemesRepository> practiceThemesRepository;
    private Binding<PracticeQuestionsRepository> practiceQuestionsRepository;
    private Binding<PracticeToDicRepository> practiceToDicRepository;
    private Binding<LessonToDicRepository> lessonToDicRepository;

    public DictionaryManager$$InjectAdapter() {
        // The third argument, false, leaves the binding unregistered as a singleton, and get
        // itself builds a fresh DictionaryManager on every call.
        super("com.dortaria.engster.managers.DictionaryManager", "members/com.dortaria.engster.managers.DictionaryManager", false, DictionaryManager.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Each key is the fully qualified type name. DictionaryManager.class is named as the class
        // requiring the binding, and this adapter's class loader is used to resolve it.
        context = (Binding<Context>) linker.requestBinding("android.content.Context", DictionaryManager.class, getClass().getClassLoader());
        apiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", DictionaryManager.class, getClass().getClassLoader());
        filesDownloader = (Binding<FilesDownloader>) linker.requestBinding("com.dortaria.engster.utils.downloader.FilesDownloader", DictionaryManager.class, getClass().getClassLoader());
        objectMapper = (Binding<ObjectMapper>) linker.requestBinding("com.fasterxml.jackson.databind.ObjectMapper", DictionaryManager.class, getClass().getClassLoader());
        wordsRepository = (Binding<WordsRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordsRepository", DictionaryManager.class, getClass().getClassLoader());
        wordThemesRepository = (Binding<WordThemesRepository>) linker.requestBinding("com.dortaria.engster.data.word.WordThemesRepository", DictionaryManager.class, getClass().getClassLoader());
        lessonsRepository = (Binding<LessonsRepository>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonsRepository", DictionaryManager.class, getClass().getClassLoader());
        lessonThemesRepository = (Binding<LessonThemesRepository>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonThemesRepository", DictionaryManager.class, getClass().getClassLoader());
        lessonQuestionsRepository = (Binding<LessonQuestionsRepository>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonQuestionsRepository", DictionaryManager.class, getClass().getClassLoader());
        practicesRepository = (Binding<PracticesRepository>) linker.requestBinding("com.dortaria.engster.data.practice.PracticesRepository", DictionaryManager.class, getClass().getClassLoader());
        practiceThemesRepository = (Binding<PracticeThemesRepository>) linker.requestBinding("com.dortaria.engster.data.practice.PracticeThemesRepository", DictionaryManager.class, getClass().getClassLoader());
        practiceQuestionsRepository = (Binding<PracticeQuestionsRepository>) linker.requestBinding("com.dortaria.engster.data.practice.PracticeQuestionsRepository", DictionaryManager.class, getClass().getClassLoader());
        practiceToDicRepository = (Binding<PracticeToDicRepository>) linker.requestBinding("com.dortaria.engster.data.practice.PracticeToDicRepository", DictionaryManager.class, getClass().getClassLoader());
        lessonToDicRepository = (Binding<LessonToDicRepository>) linker.requestBinding("com.dortaria.engster.data.lesson.LessonToDicRepository", DictionaryManager.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only Context is a constructor dependency; everything else arrives through field
        // injection, so it goes into injectMembersBindings.
        getBindings.add(context);
        injectMembersBindings.add(apiService);
        injectMembersBindings.add(filesDownloader);
        injectMembersBindings.add(objectMapper);
        injectMembersBindings.add(wordsRepository);
        injectMembersBindings.add(wordThemesRepository);
        injectMembersBindings.add(lessonsRepository);
        injectMembersBindings.add(lessonThemesRepository);
        injectMembersBindings.add(lessonQuestionsRepository);
        injectMembersBindings.add(practicesRepository);
        injectMembersBindings.add(practiceThemesRepository);
        injectMembersBindings.add(practiceQuestionsRepository);
        injectMembersBindings.add(practiceToDicRepository);
        injectMembersBindings.add(lessonToDicRepository);
    }

    @Override
    public DictionaryManager get() {
        // DictionaryManager's constructor already calls App.get().inject(this) itself, so the
        // injectMembers call that follows assigns the same fields a second time.
        DictionaryManager result = new DictionaryManager(context.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DictionaryManager object) {
        object.mApiService = apiService.get();
        object.mFilesDownloader = filesDownloader.get();
        object.mObjectMapper = objectMapper.get();
        object.mWordsRepository = wordsRepository.get();
        object.mWordThemesRepository = wordThemesRepository.get();
        object.mLessonsRepository = lessonsRepository.get();
        object.mLessonThemesRepository = lessonThemesRepository.get();
        object.mLessonQuestionsRepository = lessonQuestionsRepository.get();
        object.mPracticesRepository = practicesRepository.get();
        object.mPracticeThemesRepository = practiceThemesRepository.get();
        object.mPracticeQuestionsRepository = practiceQuestionsRepository.get();
        object.mPracticeToDicRepository = practiceToDicRepository.get();
        object.mLessonToDicRepository = lessonToDicRepository.get();
    }
}
