/*
 * Contract for video lessons grouped by theme: the presenter supplies ordered groups, expands or
 * collapses them, opens a lesson's details, or sends the user to auth or subscribe.
 */
package com.dortaria.engster.mvp.view;

import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.model.VideoLessonTheme;
import com.dortaria.engster.mvp.common.MvpView;
import com.dortaria.engster.utils.OrderedHashMap;

import java.util.List;

public interface VideoLessonsView extends MvpView {
    /**
     * Each key is a group header and its list holds that group's lessons, in the map's insertion
     * order.
     */
    void setContent(OrderedHashMap<VideoLessonTheme, List<VideoLesson>> content);

    void showAuthView();

    void showSubscribeView();

    void expandGroup(int groupPosition);

    void collapseAll();

    void showLessonDetailsView(VideoLesson videoLesson);
}
