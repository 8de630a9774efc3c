/*
 * Pulls the server's rating results for every video lesson stored locally and merges them into
 * those lessons. performSync reads all lessons from the repository and sends their ids to
 * getTaskRatingBulk in one blocking request. For each id in the returned map it finds the matching
 * lesson and overwrites its result fields when the server data is newer or the lesson has none.
 * Changed lessons are written back one by one, and listeners are notified once at the end. The
 * mSynchronized flag turns repeated unforced calls into no-ops.
 */
package com.dortaria.engster.managers;

import android.text.TextUtils;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.GetTaskRatingBulkResponse;
import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.TaskResult;
import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.utils.L;
import com.dortaria.engster.utils.ListUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.Response;

@Singleton
public class LessonsSyncManager {

    private ApiService mApiService;
    private LessonsRepository mLessonsRepository;

    /**
     * Becomes true once an attempt ends, whether it succeeded, got an unsuccessful response or
     * threw an IOException, so a failed attempt is retried only when sync is true.
     */
    private boolean mSynchronized;

    @Inject
    public LessonsSyncManager(ApiService apiService, LessonsRepository lessonsRepository) {
        mApiService = apiService;
        mLessonsRepository = lessonsRepository;
    }

    public void performSync(boolean sync) {
        if(sync || !mSynchronized) {
            mSynchronized = false;

            final List<VideoLesson> lessons = mLessonsRepository.getAll();

            // Ids are joined with commas, so lessons with ids 3 and 7 are sent as 3,7.
            String remoteIds = TextUtils.join(",", ListUtils.map(lessons, new ListUtils.Map<VideoLesson, String>() {
                @Override
                public String map(VideoLesson videoLesson) {
                    return String.valueOf(videoLesson.getId());
                }
            }));
            try {
                Response<GetTaskRatingBulkResponse> response = mApiService.getTaskRatingBulk(Task.TYPE_VIDEO_LESSON, remoteIds).execute();
                if (response != null && response.isSuccess()) {
                    HashMap<Integer, TaskResult> result = response.body().getData();
                    for (Integer id : result.keySet()) {
                        TaskResult taskResult = result.get(id);
                        VideoLesson lesson = ListUtils.find(lessons, new ListUtils.Criteria<VideoLesson>() {
                            @Override
                            public boolean check(VideoLesson object) {
                                return object.getId() == id;
                            }
                        });

                        // A lesson is overwritten when the server date is newer or it has no local
                        // date yet; with both dates 0 the second test still holds, so the fields
                        // are reset and complete is set to false.
                        if (taskResult.getLastDate() > lesson.getLastResultDate() || lesson.getLastResultDate() == 0) {
                            lesson.setBestResult(taskResult.getMaxResult());
                            lesson.setBestDayResult(taskResult.getMaxDayResult());
                            lesson.setLastResultDate(taskResult.getLastDate());
                            lesson.setComplete(taskResult.getLastDate() != 0);
                            mLessonsRepository.update(lesson, false);
                        }
                    }
                    // Called once per successful response, even when no lesson changed, after all
                    // the per-lesson updates.
                    mLessonsRepository.notifyChanged();
                }
            } catch (IOException e) {
                L.e(e);
                e.printStackTrace();
            }
            mSynchronized = true;
        }
    }
}
