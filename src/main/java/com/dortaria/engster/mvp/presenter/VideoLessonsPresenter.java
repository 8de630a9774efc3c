/*
 * Drives the list of video lessons grouped by theme. On each resume, and on every repository
 * change while resumed, the lessons are loaded through UseCaseHandler. The result is passed to the
 * view, which then expands the first theme that is not finished or collapses all groups when every
 * theme is finished. The change listener lives from onResume to onPause. The unlock action sends
 * authorized users to the subscribe screen and other users to the auth screen.
 */
package com.dortaria.engster.mvp.presenter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dortaria.engster.R;
import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.interactor.GetVideoLessonsUseCase;
import com.dortaria.engster.interactor.UseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.model.misc.LessonsContainer;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.mvp.view.VideoLessonsView;
import com.dortaria.engster.utils.ExerciseUtils;
import com.dortaria.engster.utils.OrderedHashMap;

import java.util.List;

import javax.inject.Inject;

public class VideoLessonsPresenter extends MvpBasePresenter<VideoLessonsView> implements DBTable.OnChangeListener {

    private UserManager mUserManager;
    private UseCaseHandler mUseCaseHandler;
    private GetVideoLessonsUseCase mGetVideoLessonsUseCase;
    private LessonsRepository mLessonsRepository;

    @Inject
    public VideoLessonsPresenter(UserManager userManager, UseCaseHandler useCaseHandler, GetVideoLessonsUseCase getVideoLessonsUseCase, LessonsRepository lessonsRepository) {
        mUserManager = userManager;
        mUseCaseHandler = useCaseHandler;
        mGetVideoLessonsUseCase = getVideoLessonsUseCase;
        mLessonsRepository = lessonsRepository;
    }

    @Override
    public void onCreate(VideoLessonsView view) {
        super.onCreate(view);

        GAManager.getInstance().trackScreen(R.string.ga_screen_lessons);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLessons();
        mLessonsRepository.addChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mLessonsRepository.removeChangeListener(this);
    }

    @Override
    public void onChange(DBTable table) {
        loadLessons();
    }

    public void onLessonClick(VideoLesson lesson) {
        // There is no attached check here, unlike in the load callback.
        getView().showLessonDetailsView(lesson);
    }

    public void onUnlockClick() {
        if (mUserManager.isAuthorized()) {
            getView().showSubscribeView();
        } else {
            getView().showAuthView();
        }
    }

    private void loadLessons() {
        // The use case gets a null request. The result arrives through a callback, so the view may
        // be detached by then, and onResult checks for this.
        mUseCaseHandler.execute(mGetVideoLessonsUseCase, null, new UseCase.CallbackAdapter<LessonsContainer>() {
            @Override
            public void onResult(LessonsContainer container) {
                if (isViewAttached()) {
                    getView().setContent(container.getThemes());
                    // Example: theme 0 has every lesson at its goal and theme 1 has one lesson
                    // short, so group 1 is expanded. If every theme is at its goal, the result is
                    // -1 and all groups collapse.
                    int groupPosition = findGroupToExpand(container.getThemes());
                    if (groupPosition != -1) {
                        getView().expandGroup(groupPosition);
                    } else {
                        getView().collapseAll();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The adapter's default error handling runs first. The exception is then wrapped
                // with context and recorded in Crashlytics.
                super.onError(throwable);
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Error loading video lessons", throwable));
            }
        });
    }

    // Index of the first theme whose lessons have not all reached their goal, or -1
    private int findGroupToExpand(OrderedHashMap<?, List<VideoLesson>> themes) {
        // Themes are scanned in the map's entry order, which is the same collection passed to
        // setContent, so the index matches the group position.
        for (int i=0; i<themes.size(); i++) {
            if (!ExerciseUtils.allRichGoal(themes.getEntry(i).getValue())) {
                return i;
            }
        }

        return -1;
    }

}
