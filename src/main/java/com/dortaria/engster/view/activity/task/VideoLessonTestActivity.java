/*
 * Runs the quiz that follows a video lesson and keeps its progress inside the lesson object
 * itself. onDataLoad injects the repositories, restores the lesson from the launching intent and
 * looks up an open task for it. The question index is just the number of stored answers, so each
 * answer onAnswer records moves the quiz forward, and hasNextQuestion reports the end. onComplete
 * scores the answers and updates the daily and all-time bests. It then closes the related task if
 * that task is already unlocked, schedules a follow-up task with a notification and opens the
 * result screen in MainActivity.
 */
package com.dortaria.engster.view.activity.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.dortaria.engster.R;
import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.managers.analytics.YandexMetricaManager;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.model.VideoLessonQuestion;
import com.dortaria.engster.notification.NotificationHelper;
import com.dortaria.engster.utils.L;
import com.dortaria.engster.utils.TaskResultUtils;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.fragment.question.FragmentMissingWordVideoTest;
import com.dortaria.engster.view.fragment.question.FragmentQuestion;
import com.dortaria.engster.view.fragment.question.FragmentSentenseVideoQuestion;
import com.dortaria.engster.view.fragment.question.FragmentTranslateVideoTest;
import com.dortaria.engster.view.fragment.question.FragmentVideoTest;
import com.dortaria.engster.view.fragment.result.FragmentLessonResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Lesson test activity
 * Plays test after video lesson
 */

public class VideoLessonTestActivity extends QuestionsActivity {

    /**
     * Key under which createIntent stores the Parceler-wrapped lesson and under which onDataLoad
     * reads it back.
     */
    private static final String EXTRA_VIDEO_LESSON = "video_lesson";

    /**
     * Filled by injectDependencies in onDataLoad and null before that call.
     */
    @Inject TasksRepository mTasksRepository;
    @Inject LessonsRepository mLessonsRepository;
    @Inject NotificationHelper mNotificationHelper;

    /**
     * Lesson restored from the intent; its used-question and answer lists are changed and saved as
     * the user answers.
     */
    VideoLesson mVideoLesson;
    /**
     * Open task found at load time for this lesson, or a general one; null when neither exists.
     */
    Task mTask;

    public static Intent createIntent(Context context, VideoLesson videoLesson) {
        Intent intent = new Intent(context, VideoLessonTestActivity.class);
        intent.putExtra(EXTRA_VIDEO_LESSON, Parcels.wrap(videoLesson));
        return intent;
    }

    @Override
    protected void onDataLoad(Bundle savedInstanceState) throws Throwable {
        // Must come first, because getRelatedTask below reads mTasksRepository, which is null
        // until injection.
        injectDependencies(this);
        mVideoLesson = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_VIDEO_LESSON));
        mTask = getRelatedTask();

        GAManager.getInstance().trackScreen(R.string.ga_screen_lesson_test_any);
        GAManager.getInstance().trackScreen(getString(R.string.ga_screen_lesson_test,mVideoLesson.getId()));
        YandexMetricaManager.getInstance().sendEvent(R.string.metrica_lesson_test);
    }

    @Override
    protected boolean hasNextQuestion() {
        // Example: with 5 current questions and 4 stored answers this is true; after the fifth
        // answer it becomes false.
        return getCurrentQuestionIdx() < mVideoLesson.getCurrentQuestions().size();
    }

    @Override
    public FragmentQuestion onCreateQuestionFragment() {
        VideoLessonQuestion currentQuestion = getCurrentQuestion();
        L.e(currentQuestion.getType()+"");
        // Types 2, 3 and 4 get their own fragments; any other value falls back to the missing-word
        // fragment.
        switch (currentQuestion.getType()) {
            case 2:
                return new FragmentTranslateVideoTest();
            case 3:
                return new FragmentVideoTest();
            case 4:
                return new FragmentSentenseVideoQuestion();
            default:
                return new FragmentMissingWordVideoTest();
        }
    }

    @Override
    protected void onAnswer(Bundle bundle) {
        // Only the first answer in the list is kept. A null or empty list records nothing, so the
        // index does not advance.
        List<Integer> answers = bundle.getIntegerArrayList("answers");

        if (answers != null && answers.size() > 0) {
            mVideoLesson.getUsedQuestions().add(getCurrentQuestion().getId());
            mVideoLesson.getAnswers().add(answers.get(0));
            // Saved after every answer, so each one is persisted as soon as it is given.
            mLessonsRepository.update(mVideoLesson, true);
        }
    }

    @Override
    public void invalidateTitle() {
        // Shown one-based: after 2 stored answers out of 5 questions, the progress text gets 3 and
        // 5.
        int currentQuestionIdx = getCurrentQuestionIdx() + 1;
        int count = mVideoLesson.getCurrentQuestions().size();

        setTitle(getString(R.string.title_lesson_test, mVideoLesson.getTitle()));
        setProgressText(getString(R.string.n_from_m, currentQuestionIdx, count));
    }

    @Override
    public void onComplete() {
        // Reset before scoring so that a best from an earlier day does not count against today's
        // gain.
        if (!DateUtils.isToday(mVideoLesson.getLastResultDate())) {
            mVideoLesson.setBestDayResult(0);
        }

        int result = TaskResultUtils.countResult(mVideoLesson.getAnswers());
        // Gain over today's best, never negative: a best of 6 with a result of 8 gives 2, while a
        // result of 5 gives 0.
        int dailyResult = Math.max(0, result - mVideoLesson.getBestDayResult());

        mVideoLesson.setLastResultDate(System.currentTimeMillis());
        // Updated only after dailyResult is computed; otherwise any new best would leave a gain of
        // zero.
        mVideoLesson.setBestDayResult(Math.max(result, mVideoLesson.getBestDayResult()));
        mVideoLesson.setBestResult(Math.max(result, mVideoLesson.getBestResult()));
        mVideoLesson.setComplete(true);
        mLessonsRepository.update(mVideoLesson, true);
        if(mTask != null) {
            // A task whose unlock date is still in the future is left open.
            if (mTask.getUnlockDate() < System.currentTimeMillis()) {
                completeTask(mTask);
            }
        }
        // With no task, or only a general one with lesson id 0, a repeat of this lesson is
        // scheduled. When the task belonged to this lesson, a general task is added only if the
        // repository reports no not-completed entries for 6.
        if(mTask == null || mTask.getLessonId() == 0) {
            addRepeatLessonTask();
        }else {
            if (mTasksRepository.getNotCompletedCount(6) == 0) {
                addGeneralTask();
            }
        }

        //navigate to result fragment
        Intent intent = MainActivity.createIntent(getContext(), FragmentLessonResult.class.getName(), FragmentLessonResult.createBundle(mVideoLesson, result, dailyResult));
        startActivity(intent);
    }

    /**
     * Progress is derived rather than stored: the count of recorded answers is the index of the
     * next question.
     */
    public int getCurrentQuestionIdx() {
        return mVideoLesson.getAnswers().size();
    }

    public VideoLessonQuestion getCurrentQuestion() {
        // Throws IndexOutOfBoundsException once every current question has an answer, so call it
        // only while hasNextQuestion is true.
        return getQuestionById(mVideoLesson.getCurrentQuestions().get(getCurrentQuestionIdx()));
    }

    /**
     * Linear search over all of the lesson's questions; returns null when no question has the
     * given id.
     */
    private VideoLessonQuestion getQuestionById(int questionId) {
        for (VideoLessonQuestion question : mVideoLesson.getQuestions()) {
            if (question.getId() == questionId) {
                return question;
            }
        }
        return null;
    }

    private void completeTask(Task task) {
        task.setComplete(true);
        task.setCompletedDate(System.currentTimeMillis());
        // Writes only the two columns named here, the completion flag and the completion date.
        mTasksRepository.edit(task, new String[]{"is_complete", "complete_date"}, true);
        //cancel notification
        mNotificationHelper.cancelNewTaskAlarm(task);
    }

    /**
     * Repeat task tied to this lesson that unlocks 48 hours from now, with an alarm scheduled for
     * it.
     */
    private void addRepeatLessonTask () {
        Task task = new Task();
        task.setType(Task.TYPE_VIDEO_LESSON);
        task.setUnlockDate(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(48));
        task.setLessonId(mVideoLesson.getId());
        mTasksRepository.add(task, true);

        //schedule notification
        mNotificationHelper.scheduleNewTaskAlarm(task);
    }

    /**
     * Task with no lesson id set that unlocks 24 hours from now, with its alarm.
     */
    private void addGeneralTask() {
        Task task = new Task();
        task.setType(Task.TYPE_VIDEO_LESSON);
        task.setUnlockDate(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(24));
        mTasksRepository.add(task, true);

        //schedule notification
        mNotificationHelper.scheduleNewTaskAlarm(task);
    }

    /**
     * Prefers an open task tied to this lesson's id and falls back to one with lesson id 0;
     * returns null when neither exists.
     */
    private Task getRelatedTask() {
        //try to find related task by lesson id
        Task task = mTasksRepository.getNotCompletedByLessonId(mVideoLesson.getId());
        if(task == null) {
            //try to find general
            task = mTasksRepository.getNotCompletedByLessonId(0);
        }
        return task;
    }
}
