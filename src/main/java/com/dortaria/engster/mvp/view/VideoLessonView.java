/*
 * Contract for one video lesson's detail screen, which can open the player or the lesson's word
 * list.
 */
package com.dortaria.engster.mvp.view;

import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.mvp.common.MvpView;

public interface VideoLessonView extends MvpView {
    void setContent(VideoLesson content);

    void showPlayerView(VideoLesson lesson);

    void showLearnWordsView(VideoLesson lesson);
}
