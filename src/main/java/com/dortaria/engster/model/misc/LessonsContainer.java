/*
 * Holds a map from each video lesson theme to its list of lessons. The getter returns the same
 * reference that was passed to the constructor, so any change made through either side is seen by
 * both.
 */
package com.dortaria.engster.model.misc;

import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.model.VideoLessonTheme;
import com.dortaria.engster.utils.OrderedHashMap;

import java.util.List;

public class LessonsContainer {
    private OrderedHashMap<VideoLessonTheme, List<VideoLesson>> mThemes;

    public LessonsContainer(OrderedHashMap<VideoLessonTheme, List<VideoLesson>> themes) {
        mThemes = themes;
    }

    public OrderedHashMap<VideoLessonTheme, List<VideoLesson>> getThemes() {
        return mThemes;
    }
}
