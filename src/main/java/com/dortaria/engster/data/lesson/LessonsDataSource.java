/*
 * Declares access to video lessons: by theme id, by lesson id, the completed ones or all of them.
 * It also covers updating one lesson, storing a list and signalling a change.
 */
package com.dortaria.engster.data.lesson;

import com.dortaria.engster.model.VideoLesson;

import java.util.List;

public interface LessonsDataSource
{
    List<VideoLesson> getByTheme(int id);

    List<VideoLesson> getCompleted();

    List<VideoLesson> getAll();

    VideoLesson getById(int id);

    void update(VideoLesson videoLesson, boolean notifyObservable);

    void notifyChanged();

    void put(List<VideoLesson> videoLessons);
}
