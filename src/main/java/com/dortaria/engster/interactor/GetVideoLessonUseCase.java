/*
 * Loads one video lesson by the id passed in the bundle and attaches its questions, looked up in
 * the questions repository from the ids the lesson holds.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;

import com.dortaria.engster.data.lesson.LessonQuestionsRepository;
import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.model.VideoLesson;

import javax.inject.Inject;

public class GetVideoLessonUseCase implements UseCase<VideoLesson> {
    /**
     * Bundle key under which callers must put the lesson id as an int.
     */
    public static final String LESSON_ID = "lessonId";
    private LessonsRepository mLessonsRepository;
    private LessonQuestionsRepository mQuestionsRepository;

    @Inject
    public GetVideoLessonUseCase(LessonsRepository lessonsRepository, LessonQuestionsRepository questionsRepository) {
        this.mLessonsRepository = lessonsRepository;
        this.mQuestionsRepository = questionsRepository;
    }

    @Override
    public VideoLesson execute(Bundle args) {
        // A missing key yields 0 from getInt, which is then looked up like any other id.
        int lessonId = args.getInt(LESSON_ID);
        VideoLesson lesson = mLessonsRepository.getById(lessonId);
        // An unknown id makes this return null unchanged, so callbacks must handle a null lesson.
        if (lesson != null) {
            lesson.setQuestions(mQuestionsRepository.getByIds(lesson.getQuestionsIds()));
        }
        return lesson;
    }
}
