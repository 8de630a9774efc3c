/*
 * Groups video lessons under their themes: it walks every lesson theme from the themes repository,
 * fetches that theme's lessons, and stores each non-empty group in a map keyed by theme, which it
 * returns wrapped in a LessonsContainer. The args bundle is not read.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;

import com.dortaria.engster.data.lesson.LessonThemesRepository;
import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.model.VideoLessonTheme;
import com.dortaria.engster.model.misc.LessonsContainer;
import com.dortaria.engster.utils.OrderedHashMap;

import java.util.List;

import javax.inject.Inject;

public class GetVideoLessonsUseCase implements UseCase<LessonsContainer> {
    private LessonThemesRepository mThemesRepository;
    private LessonsRepository mLessonsRepository;

    @Inject
    public GetVideoLessonsUseCase(LessonThemesRepository themesRepository, LessonsRepository lessonsRepository) {
        this.mThemesRepository = themesRepository;
        this.mLessonsRepository = lessonsRepository;
    }

    @Override
    public LessonsContainer execute(Bundle args) {
        // Filled in the order the themes repository returns themes, one entry per theme that has
        // lessons.
        OrderedHashMap<VideoLessonTheme, List<VideoLesson>> lessons = new OrderedHashMap<>();
        for (VideoLessonTheme theme : mThemesRepository.getAll()) {
            List<VideoLesson> themeLessons = mLessonsRepository.getByTheme(theme.getId());
            // Themes with no lessons are left out, so no group is empty; if no theme has lessons
            // the container wraps an empty map.
            if (themeLessons.size() > 0) {
                lessons.put(theme, themeLessons);
            }
        }
        return new LessonsContainer(lessons);
    }
}
