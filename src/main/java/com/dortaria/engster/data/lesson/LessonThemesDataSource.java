/*
 * Lists all video lesson themes and stores a list of them.
 */
package com.dortaria.engster.data.lesson;

import com.dortaria.engster.model.VideoLessonTheme;

import java.util.List;

public interface LessonThemesDataSource
{
    List<VideoLessonTheme> getAll();

    void put(List<VideoLessonTheme> themes);
}
