/*
 * Loads each data set from its own JSON file under a base path and leaves only the opening of a
 * path to subclasses. Every getter goes through parseFile, which joins the base path and file
 * name, opens the stream, deserializes a TypedList wrapper and returns its data list. Nothing is
 * cached, so each call reads and parses the file again. Read or parse failures are logged and
 * produce a null result.
 */
package com.dortaria.engster.data.dictionary;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dortaria.engster.model.LessonToDic;
import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.PracticeQuestion;
import com.dortaria.engster.model.PracticeTheme;
import com.dortaria.engster.model.PracticeToDic;
import com.dortaria.engster.model.Theme;
import com.dortaria.engster.model.TypedList;
import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.model.VideoLessonTheme;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.L;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public abstract class ISDictionaryRepository implements DictionaryRepository
{
    private static final String DICTIONARY = "dic.json";
    private static final String THEMES = "theme.json";
    private static final String HIDDEN_THEMES = "hidden_theme.json";

    private static final String PRACTICE_THEMES = "practice_theme.json";
    /**
     * Practices come from practice_group.json and their questions from practice.json. Video themes
     * come from video_group.json and lessons from video.json. Keep the getters paired with these
     * names when renaming files.
     */
    private static final String PRACTICES = "practice_group.json";
    private static final String PRACTICES_QUESTIONS = "practice.json";

    private static final String VIDEO_LESSONS = "video.json";
    private static final String VIDEO_THEMES = "video_group.json";
    private static final String LESSON_TO_DIC = "video_dic.json";
    private static final String PRACTICE_TO_DIC = "practice_group_dic.json";

    private ObjectMapper mObjectMapper;

    private String mDirPath;

    public ISDictionaryRepository(String dirPath, ObjectMapper objectMapper) {
        mObjectMapper = objectMapper;
        mDirPath = dirPath;
    }


    @Override
    public List<Word> getWords() {
        return parseFile(DICTIONARY, Word.class);
    }

    @Override
    public List<Theme> getThemes() {
        return parseFile(THEMES, Theme.class);
    }

    @Override
    public List<Theme> getHiddenThemes() {
        return parseFile(HIDDEN_THEMES, Theme.class);
    }


    @Override
    public List<PracticeTheme> getPracticeThemes() {
        return parseFile(PRACTICE_THEMES, PracticeTheme.class);
    }

    @Override
    public List<Practice> getPractices() {
        return parseFile(PRACTICES, Practice.class);
    }

    @Override
    public List<PracticeQuestion> getPracticesQuestions() {
        return parseFile(PRACTICES_QUESTIONS, PracticeQuestion.class);
    }

    @Override
    public List<VideoLessonTheme> getVideoThemes() {
        return parseFile(VIDEO_THEMES, VideoLessonTheme.class);
    }

    @Override
    public List<VideoLesson> getVideoLessons() {
        return parseFile(VIDEO_LESSONS, VideoLesson.class);
    }

    @Override
    public List<LessonToDic> getLessonToDic() {
        return parseFile(LESSON_TO_DIC, LessonToDic.class);
    }

    @Override
    public List<PracticeToDic> getPracticeToDic() {
        return parseFile(PRACTICE_TO_DIC, PracticeToDic.class);
    }

    /**
     * Subclasses receive the full path built by buildPath. An IOException thrown here is caught in
     * parseFile and yields null.
     */
    protected abstract InputStream openStream(String path) throws IOException;

    private <T> List<T> parseFile(String fileName, Class<T> tClass) {
        InputStream is = null;
        try {
            is = openStream(buildPath(fileName));
            // Jackson's parse errors extend IOException, so malformed JSON also ends in the catch
            // below. Unchecked exceptions propagate to the caller.
            return parseStream(is, tClass);
        }
        catch (IOException e) {
            L.e(e);
        }
        finally {
            // This runs on both success and failure. The stream stays null when openStream threw,
            // and closeSafe skips a null stream.
            closeSafe(is);
        }

        return null;
    }

    private <T> List<T> parseStream(InputStream is, Class<T> tClass) throws IOException {
        // The parametric type, e.g. TypedList<Word>, tells Jackson the element class that erasure
        // hides. Without it, the data elements would be read as maps rather than Word objects.
        JavaType type = mObjectMapper.getTypeFactory().constructParametricType(TypedList.class, tClass);
        TypedList<T> typedList = mObjectMapper.readValue(is, type);
        return typedList.getData();
    }

    private void closeSafe(Closeable closeable) {
        if (closeable != null) {
            try {
                // A failed close is swallowed, so it cannot replace the parsed result or the
                // exception already in flight.
                closeable.close();
            }
            catch (IOException ignore) {
            }
        }
    }

    private String buildPath(String fileName) {
        // File inserts a separator only where one is needed, so "dic/" and "dic.json" give
        // "dic/dic.json".
        return new File(mDirPath, fileName).getPath();
    }
}
