/*
 * Drives the screen of a single video lesson. On every resume, and on every LessonsRepository
 * change while resumed, it reloads the lesson through the use case and hands it to the view. The
 * listener is added in onResume and removed in onPause. Starting the test picks a set of at most
 * 20 question ids, preferring ones not used before, saves the lesson and opens the test screen.
 * The other click handlers pass the loaded lesson on and do nothing while it is still null.
 */
package com.dortaria.engster.mvp.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.dortaria.engster.R;
import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.interactor.GetVideoLessonUseCase;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.Navigator;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.model.VideoLessonQuestion;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.mvp.view.VideoLessonView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class VideoLessonPresenter extends MvpBasePresenter<VideoLessonView> implements DBTable.OnChangeListener {

    private VideoLesson mVideoLesson;
    private LessonsRepository mLessonsRepository;
    private int mLessonId;
    private GetVideoLessonUseCase mGetVideoLessonUseCase;
    AchievementsManager mAchievementsManager;

    /**
     * lessonId selects which lesson loadVideoLesson fetches each time.
     */
    public VideoLessonPresenter(int lessonId, AchievementsManager achievementsManager, LessonsRepository lessonsRepository, GetVideoLessonUseCase getVideoLessonUseCase) {
        mLessonId = lessonId;
        mLessonsRepository = lessonsRepository;
        mAchievementsManager = achievementsManager;
        mGetVideoLessonUseCase = getVideoLessonUseCase;
    }

    @Override
    public void onCreate(VideoLessonView view) {
        super.onCreate(view);

        GAManager.getInstance().trackScreen(R.string.ga_screen_lesson);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lesson is loaded before the change listener is registered, so the view has content
        // even if no change ever fires.
        loadVideoLesson();
        mLessonsRepository.addChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mLessonsRepository.removeChangeListener(this);
    }

    public void onPlayerComplete() {
        mAchievementsManager.onLessonComplete();
    }

    public void onStartTaskClick() {
        // No test is started while the lesson is unloaded or has no questions.
        if (mVideoLesson != null && mVideoLesson.getQuestions() != null && mVideoLesson.getQuestions().size() > 0) {

            // An answer for every current question marks a finished round. Answers are cleared and
            // a fresh set is drawn. The set holds at most 20, the cap in generateQuestions.
            if (mVideoLesson.getAnswers().size() >= mVideoLesson.getCurrentQuestions().size()) {
                mVideoLesson.getAnswers().clear();
                mVideoLesson.setCurrentQuestions(generateQuestions());
            }

            if (mVideoLesson.getCurrentQuestions().size() == 0) {
                mVideoLesson.setCurrentQuestions(generateQuestions());
            }

            // The lesson is saved before navigating, so any cleared answers and the new question
            // set are stored.
            mLessonsRepository.update(mVideoLesson, true);

            // The view's context is cast to Activity, so the view must be hosted by an Activity.
            Navigator.navigateToLessonTestActivity((Activity) getView().getContext(), mVideoLesson);
        }
    }

    public void onOpenPrecisClick() {
        if (mVideoLesson != null) {
            Navigator.navigateToPrecisActivity((Activity) getView().getContext(), mVideoLesson);
        }
    }

    public void onOpenPlayerClick() {
        if (mVideoLesson != null) {
            getView().showPlayerView(mVideoLesson);
        }
    }

    public void onLearnWordsClick() {
        if (mVideoLesson != null) {
            getView().showLearnWordsView(mVideoLesson);
        }
    }

    @Override
    public void onChange(DBTable table) {
        loadVideoLesson();
    }

    /**
     * execute returns the lesson directly, and the field is replaced on each load, so in-memory
     * edits that were not saved are discarded.
     */
    private void loadVideoLesson() {
        Bundle args = new Bundle();
        args.putInt("lessonId", mLessonId);
        mVideoLesson = mGetVideoLessonUseCase.execute(args);
        getView().setContent(mVideoLesson);
    }

    /**
     * Example: with 30 questions of which 25 ids were used, the 5 unused ones come first in
     * shuffled order, then 15 used ones fill the set to 20. With 40 questions and none used, the
     * first loop returns after the 20th.
     */
    private List<Integer> generateQuestions() {
        List<Integer> usedQuestions = mVideoLesson.getUsedQuestions();
        List<VideoLessonQuestion> allQuestions = new ArrayList<>(mVideoLesson.getQuestions());
        // The copy is shuffled, so the lesson's own question list keeps its order.
        Collections.shuffle(allQuestions);
        Iterator<VideoLessonQuestion> it = allQuestions.iterator();

        // Unused questions first, then fill up with already used ones
        List<Integer> questions = new ArrayList<>();
        while (it.hasNext()) {
            VideoLessonQuestion q = it.next();
            if (!usedQuestions.contains(q.getId())) {
                questions.add(q.getId());
                // Removing the picked question keeps the fill-up loop below from adding its id a
                // second time.
                it.remove();
            }
            // Checked after each step, so the method stops as soon as 20 unused questions are
            // found.
            if (questions.size() == 20) {
                return questions;
            }
        }

        for (int i = 0; i < allQuestions.size(); i++) {
            if (questions.size() < 20) {
                questions.add(allQuestions.get(i).getId());
            } else {
                break;
            }
        }
        return questions;
    }

}
