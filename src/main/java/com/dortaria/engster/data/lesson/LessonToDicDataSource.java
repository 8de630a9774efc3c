/*
 * Maps a lesson id to its dictionary entry ids and stores such lesson-to-entry links.
 */
package com.dortaria.engster.data.lesson;

import com.dortaria.engster.model.LessonToDic;

import java.util.List;

public interface LessonToDicDataSource
{
    Integer[] getWords(int lessonId);

    void put(List<LessonToDic> lessons);
}
