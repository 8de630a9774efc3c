/*
 * Builds the ProgressData summary. It combines local counts from the card, word, lesson and
 * practice repositories, integer average scores of completed tasks, lessons and practices, and
 * three percentages fetched from the API for groups of test ids. Everything runs on the loader's
 * background thread, including three blocking network requests, so a slow network delays the whole
 * result. Each average falls back to 0 on empty input, and each remote value falls back to 0 when
 * offline, signed out, unsuccessful or failing with IOException.
 */
package com.dortaria.engster.interactor.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.dortaria.engster.App;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.CompareRatingResponse;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.data.practice.PracticesRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.model.misc.ProgressData;
import com.dortaria.engster.utils.L;
import com.dortaria.engster.utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import retrofit.Response;

public class ProgressDataLoader extends AsyncTaskLoader<ProgressData> {

    @Inject
    ApiService mApiService;
    @Inject
    CardsRepository mCardsRepository;
    @Inject
    WordsRepository mWordsRepository;
    @Inject
    LessonsRepository mLessonsRepository;
    @Inject
    PracticesRepository mPracticesRepository;
    @Inject
    TasksRepository mTasksRepository;
    @Inject
    UserManager mUserManager;

    public ProgressDataLoader(Context context) {
        super(context);
        App.get(context).inject(this);
    }

    @Override
    public ProgressData loadInBackground() {

        ProgressData data = new ProgressData();
        data.setLearnedWordCount(mCardsRepository.getLearnedCount());
        data.setWordCount(mWordsRepository.getCount());
        data.setCompletedTestCount(mLessonsRepository.getCompletedCount());
        data.setLessonCount(mLessonsRepository.getCount());
        data.setCompletedPracticeCount(mPracticesRepository.getCompletedCount());
        data.setPracticeCount(mPracticesRepository.getCount());

        data.setTaskResult(countTaskResult());
        data.setLessonResult(countLessonResult());
        data.setPracticeResult(countPracticeResult());

        // Task tests are sent as ids 1 to 5 in one request, lessons as id 6 and practices as id 7;
        // countTaskResult reads the same five ids locally.
        data.setTaskBetterPercent(countCompareResult(1,2,3,4,5));
        data.setLessonBetterPercent(countCompareResult(6));
        data.setPracticeBetterPercent(countCompareResult(7));
        return data;

    }


    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Reloads on every start, so the network requests are repeated each time.
        forceLoad();
    }

    /**
     * Integer average of completed task results; the division truncates, e.g. results 70, 85 and
     * 90 sum to 245 and give 81, not 81.67.
     */
    private int countTaskResult(){
        List<Task> tasksResult = mTasksRepository.getCompleted(new Integer[]{1, 2, 3, 4, 5});
        // Returning early avoids dividing by zero when nothing is completed.
        if(tasksResult.size() == 0){
            return 0;
        }

        int result = 0;
        for (Task task : tasksResult) {
            result += task.getResult();
        }
        return result / tasksResult.size();
    }

    /**
     * Same truncating average, taken over the best result of each completed lesson.
     */
    private int countLessonResult(){
        List<VideoLesson> lessons = mLessonsRepository.getCompleted();
        if(lessons.size() == 0){
            return 0;
        }
        int result = 0;
        for (VideoLesson lesson : lessons) {
            result += lesson.getBestResult();
        }
        return result / lessons.size();
    }

    /**
     * Same truncating average, taken over the best result of each completed practice.
     */
    private int countPracticeResult(){
        List<Practice> practices = mPracticesRepository.getCompleted();
        if(practices.size() == 0){
            return 0;
        }
        int result = 0;
        for (Practice practice : practices) {
            result += practice.getBestResult();
        }
        return result / practices.size();
    }

    /**
     * Averages the values of the server's map for the given test ids and ignores the keys, e.g.
     * {1:40, 2:60, 3:65} gives 165 / 3 = 55.
     */
    private int countCompareResult(Integer ... testId){
        // These guards skip a request that cannot succeed, so offline or signed-out users see 0.
        if(!Utils.isConnected(getContext())){
            return 0;
        }
        if(!mUserManager.isAuthorized()){
            return 0;
        }

        try {
            Response<CompareRatingResponse> response = mApiService.getCompareRating(testId).execute();
            // A response that is not a success falls through to the final return of 0 without
            // logging.
            if(response.isSuccess()){
                HashMap<Integer,Integer> map = response.body().getData();
                if(map.size() == 0){
                    return 0;
                }

                int result = 0;
                for (Integer integer : map.keySet()) {
                    result += map.get(integer);
                }

                return result / map.size();
            }
        } catch (IOException e) {
            // Network failures are logged and reduced to 0, so the rest of the summary still
            // loads.
            L.e(e);
        }

        return 0;
    }
}
