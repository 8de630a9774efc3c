/*
 * Keeps the local content tables (word themes, words, practices, lessons and their link tables) in
 * step with dictionary packages. performSync first imports a package through
 * AssetDictionaryRepository when a settings flag asks for it. It then asks the server for either
 * the full package or the list of changes since the stored update time. Each package is downloaded
 * as a zip, unpacked into a fixed folder under app storage and read back through
 * FileDictionaryRepository, and its parts are written into the injected repositories in a fixed
 * order.
 */
package com.dortaria.engster.managers;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dortaria.engster.App;
import com.dortaria.engster.Settings;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.DBDiffResponse;
import com.dortaria.engster.api.response.DBFullResponse;
import com.dortaria.engster.data.dictionary.AssetDictionaryRepository;
import com.dortaria.engster.data.dictionary.DictionaryRepository;
import com.dortaria.engster.data.dictionary.FileDictionaryRepository;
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
import com.dortaria.engster.model.DBDiffEntry;
import com.dortaria.engster.model.LessonToDic;
import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.PracticeQuestion;
import com.dortaria.engster.model.PracticeTheme;
import com.dortaria.engster.model.PracticeToDic;
import com.dortaria.engster.model.Theme;
import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.model.VideoLessonQuestion;
import com.dortaria.engster.model.VideoLessonTheme;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.FileUtils;
import com.dortaria.engster.utils.L;
import com.dortaria.engster.utils.Utils;
import com.dortaria.engster.utils.downloader.FilesDownloader;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import retrofit.Response;

public class DictionaryManager {

    /**
     * Both paths sit under the app's files directory and are reused for every entry, so each
     * download overwrites the previous zip and unpacks into the same folder.
     */
    private static final String TEMP_ZIP_FILE_NAME = "temp/temp.zip";
    private static final String TEMP_UNZIP_DIR = "temp/unzipped/";

    @Inject
    ApiService mApiService;
    @Inject
    FilesDownloader mFilesDownloader;
    @Inject
    ObjectMapper mObjectMapper;
    @Inject
    WordsRepository mWordsRepository;
    @Inject
    WordThemesRepository mWordThemesRepository;
    @Inject
    LessonsRepository mLessonsRepository;
    @Inject
    LessonThemesRepository mLessonThemesRepository;
    @Inject
    LessonQuestionsRepository mLessonQuestionsRepository;
    @Inject
    PracticesRepository mPracticesRepository;
    @Inject
    PracticeThemesRepository mPracticeThemesRepository;
    @Inject
    PracticeQuestionsRepository mPracticeQuestionsRepository;
    @Inject
    PracticeToDicRepository mPracticeToDicRepository;
    @Inject
    LessonToDicRepository mLessonToDicRepository;

    /**
     * Used for the settings calls, the connectivity check and the files directory.
     */
    Context mContext;

    @Inject
    public DictionaryManager(Context context) {
        App.get().inject(this);
        mContext = context;
    }

    public void performSync() {
        // The flag is cleared before the import, so a failed import is logged and recorded but
        // never attempted again.
        if(Settings.needFillDbFromAsset(mContext)){
            Settings.setFillDbFromAsset(mContext, false);
            try {
                updateDictionary(new AssetDictionaryRepository(mContext, mObjectMapper));
            }catch (Exception e){
                L.e(e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        long lastUpdateTime = Settings.getDbUpdateTime(mContext);

        // The stored time is the device clock at the end of a successful update, and it becomes
        // the cutoff for the next diff request.
        if(updateDictionary(lastUpdateTime)){
            Settings.setDbUpdateTime(mContext, System.currentTimeMillis());
        }

    }

    /**
     * Returns false when offline, when the listing request fails or yields no list, or on an
     * IOException; an empty list still counts as success. A stored time of 0 or less asks for the
     * full package instead of a diff.
     */
    private boolean updateDictionary(long lastUpdateTime) {
        if(!Utils.isConnected(mContext)) return false;

        try {
            List<DBDiffEntry> entries = null;
            if(lastUpdateTime > 0) {
                entries = dbDiff(lastUpdateTime);
            }else {
                DBDiffEntry full = dbFull();
                if(full != null) entries = Collections.singletonList(full);
            }
            if(entries == null) return false;

            for (DBDiffEntry entry : entries) {
                // Entries not newer than the last update are skipped. On a first run with time 0,
                // a full entry whose createdAt is 0 or less is skipped as well.
                if(entry == null || entry.getCreatedAt() <= lastUpdateTime) continue;

                DictionaryRepository repository = downloadDbDiffEntry(entry);
                // Only IOException is caught around this loop, so an unchecked exception from
                // reading or writing a package escapes performSync.
                updateDictionary(repository);
            }
        }catch (IOException e){
            L.e(e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Returns null for a failed response or an empty body, which the caller treats as failure.
     */
    private DBDiffEntry dbFull() throws IOException {
        Response<DBFullResponse> response = mApiService.dbFull().execute();

        if(response == null || !response.isSuccess()) {
            L.e("Error loading full db: response doesn't successfull");
            return null;
        }

        return response.body() != null ? response.body().getData() : null;
    }

    private List<DBDiffEntry> dbDiff(long lastUpdateTime) throws IOException {

        // The cutoff is formatted with Locale.US in the device's default time zone and sent as the
        // dbDiff date parameter.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(lastUpdateTime);
        Response<DBDiffResponse> response = mApiService.dbDiff(date).execute();

        if(response == null || !response.isSuccess()) {
            L.e("Error loading diff db: response doesn't successfull");
            return null;
        }

        return response.body() != null ? response.body().getData() : null;
    }

    private FileDictionaryRepository downloadDbDiffEntry(DBDiffEntry entry) throws IOException {

        //download file
        File tempFile = new File(mContext.getFilesDir(), TEMP_ZIP_FILE_NAME);
        // mkdirs creates the temp folder here, and the single-level mkdir for the unzip folder
        // below relies on it.
        tempFile.getParentFile().mkdirs();

        mFilesDownloader.downloadFile(entry.getUrl(), tempFile);

        //unzip file
        File unzippedDir = new File(mContext.getFilesDir(), TEMP_UNZIP_DIR);
        unzippedDir.mkdir();

        FileUtils.unzip(tempFile, unzippedDir);

        return new FileDictionaryRepository(unzippedDir, mObjectMapper);
    }

    private void updateDictionary(DictionaryRepository repository) {
        // Themes are written before words, practice themes before practices and their questions,
        // and lesson themes before lessons; the two link tables come last.
        if(repository == null) return;

        updateWordThemes(repository.getThemes(), repository.getHiddenThemes());
        updateWords(repository.getWords());
        updatePracticeThemes(repository.getPracticeThemes());
        updatePractices(repository.getPractices());
        updatePracticeQuestions(repository.getPracticesQuestions());
        updateLessonThemes(repository.getVideoThemes());
        updateLessons(repository.getVideoLessons());
        updateLessonToDic(repository.getLessonToDic());
        updatePracticeToDic(repository.getPracticeToDic());
    }

    private void updateWordThemes(List<Theme> themes, List<Theme> hiddenThemes) {
        List<Theme> allThemes = new ArrayList<>();

        if (themes != null)
            allThemes.addAll(themes);

        if (hiddenThemes != null) {
            // Hidden themes are flagged before they are merged with the visible ones.
            for (Theme theme : hiddenThemes) {
                theme.setHidden(true);
            }
            allThemes.addAll(hiddenThemes);
        }
        // put runs even when both lists are null, in which case it receives an empty list.
        mWordThemesRepository.put(allThemes);
    }

    private void updateWords(List<Word> words) {
        if (words != null) {
            mWordsRepository.put(words);
        }
    }

    private void updatePracticeThemes(List<PracticeTheme> themes) {
        if(themes != null) {
            mPracticeThemesRepository.put(themes);
        }
    }

    private void updatePractices(List<Practice> practices) {
        if(practices != null) {
            mPracticesRepository.put(practices);
        }
    }

    private void updatePracticeQuestions(List<PracticeQuestion> questions) {
        if(questions != null) {
            mPracticeQuestionsRepository.put(questions);
        }
    }

    private void updateLessonThemes(List<VideoLessonTheme> themes) {
        if(themes != null) {
            mLessonThemesRepository.put(themes);
        }
    }

    private void updateLessons(List<VideoLesson> lessons) {
        if(lessons != null) {
            // Each lesson's questions are stored in their own repository, and the lesson keeps
            // only their ids, taken from VideoLessonQuestion.ids before the lessons are saved.
            for (VideoLesson lesson : lessons) {
                updateLessonQuestions(lesson.getQuestions());
                lesson.setQuestionsIds(VideoLessonQuestion.ids(lesson.getQuestions()));
            }
            mLessonsRepository.put(lessons);
        }
    }

    private void updateLessonQuestions(List<VideoLessonQuestion> questions) {
        if(questions != null) {
            mLessonQuestionsRepository.put(questions);
        }
    }

    private void updateLessonToDic(List<LessonToDic> dic) {
        // A null list leaves the link table untouched, as in the other update methods.
        if(dic != null) {
            mLessonToDicRepository.put(dic);
        }
    }

    private void updatePracticeToDic(List<PracticeToDic> dic) {
        if(dic != null){
            mPracticeToDicRepository.put(dic);
        }
    }

}
