/*
 * Supplies VideoLessonPresenter instances bound to one lesson id, extending the application graph
 * so that VideoLessonActivity can be injected with a presenter for that lesson.
 */
package com.dortaria.engster.di.module;

import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.interactor.GetVideoLessonUseCase;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.mvp.presenter.VideoLessonPresenter;
import com.dortaria.engster.view.activity.VideoLessonActivity;

import dagger.Module;
import dagger.Provides;

@Module(
    injects = {VideoLessonActivity.class},
    addsTo = AppModule.class,
    library = true
)
public class VideoLessonModule {
    // Set once at construction; every presenter this module provides receives this same lesson id.
    private int mLessonId;

    public VideoLessonModule(int lessonId) {
        mLessonId = lessonId;
    }

    @Provides
    public VideoLessonPresenter provideVideoLessonPresenter(AchievementsManager achievementsManager, LessonsRepository lessonsRepository, GetVideoLessonUseCase getVideoLessonUseCase) {
        return new VideoLessonPresenter(mLessonId, achievementsManager, lessonsRepository, getVideoLessonUseCase);
    }
}
