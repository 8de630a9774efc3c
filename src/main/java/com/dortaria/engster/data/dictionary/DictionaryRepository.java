/*
 * Declares read access to the content data sets: words, visible and hidden themes, practice
 * themes, practices and their questions, video lessons and their themes, and the mappings from
 * lessons and practices to dictionary entries. Each call returns the whole list for one set.
 */
package com.dortaria.engster.data.dictionary;

import com.dortaria.engster.model.LessonToDic;
import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.PracticeQuestion;
import com.dortaria.engster.model.PracticeTheme;
import com.dortaria.engster.model.PracticeToDic;
import com.dortaria.engster.model.Theme;
import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.model.VideoLessonTheme;
import com.dortaria.engster.model.Word;

import java.util.List;

public interface DictionaryRepository
{
    List<Word> getWords();

    List<Theme> getThemes();

    List<Theme> getHiddenThemes();

    List<PracticeTheme> getPracticeThemes();

    List<Practice> getPractices();

    List<PracticeQuestion> getPracticesQuestions();

    List<VideoLessonTheme> getVideoThemes();

    List<VideoLesson> getVideoLessons();

    List<LessonToDic> getLessonToDic();

    List<PracticeToDic> getPracticeToDic();
}
