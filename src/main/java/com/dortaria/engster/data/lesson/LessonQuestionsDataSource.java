/*
 * Stores video lesson questions and fetches them back by a list of ids.
 */
package com.dortaria.engster.data.lesson;

import com.dortaria.engster.model.VideoLessonQuestion;

import java.util.List;

public interface LessonQuestionsDataSource {
    void put(List<VideoLessonQuestion> questions);
    List<VideoLessonQuestion> getByIds(List<Integer> ids);
}
