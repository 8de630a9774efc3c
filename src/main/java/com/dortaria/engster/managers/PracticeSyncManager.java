/*
 * Merges the server's rating results for locally stored practices into those practices.
 * performSync sends every local practice id, comma separated, to getTaskRatingBulk in one blocking
 * call. For each id in the returned map it finds the matching practice, copies the best results,
 * last date and completion state when the server date is strictly newer, and saves the practice.
 * One notifyChanged follows the loop. mSynchronized keeps unforced calls from repeating a sync
 * that has already been attempted.
 */
package com.dortaria.engster.managers;

import android.text.TextUtils;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.GetTaskRatingBulkResponse;
import com.dortaria.engster.data.practice.PracticesRepository;
import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.TaskResult;
import com.dortaria.engster.utils.L;
import com.dortaria.engster.utils.ListUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.Response;

@Singleton
public class PracticeSyncManager {

    private ApiService mApiService;
    private PracticesRepository mPracticesRepository;

    private boolean mSynchronized;

    @Inject
    public PracticeSyncManager(ApiService apiService, PracticesRepository practicesRepository) {
        mApiService = apiService;
        mPracticesRepository = practicesRepository;
    }

    /**
     * Passing true always syncs; passing false syncs only if no earlier attempt has finished.
     */
    public void performSync(boolean sync) {
        if(sync || !mSynchronized) {
            mSynchronized = false;

            final List<Practice> practices = mPracticesRepository.getAll();

            String remoteIds = TextUtils.join(",", ListUtils.map(practices, new ListUtils.Map<Practice, String>() {
                @Override
                public String map(Practice practice) {
                    return String.valueOf(practice.getId());
                }
            }));
            try {
                // execute runs the request on the calling thread and returns only when the server
                // answers or an IOException is thrown.
                Response<GetTaskRatingBulkResponse> response = mApiService.getTaskRatingBulk(Task.TYPE_PRACTICE, remoteIds).execute();
                if (response != null && response.isSuccess()) {
                    HashMap<Integer, TaskResult> result = response.body().getData();
                    for (Integer id : result.keySet()) {
                        TaskResult taskResult = result.get(id);
                        Practice practice = ListUtils.find(practices, new ListUtils.Criteria<Practice>() {
                            @Override
                            public boolean check(Practice object) {
                                return object.getId() == id;
                            }
                        });

                        // Only a strictly newer server date wins: local 0 with server 1200 updates
                        // the practice and marks it complete, while local 0 with server 0 leaves
                        // it untouched.
                        if (taskResult.getLastDate() > practice.getLastResultDate()) {
                            practice.setBestResult(taskResult.getMaxResult());
                            practice.setBestDayResult(taskResult.getMaxDayResult());
                            practice.setLastResultDate(taskResult.getLastDate());
                            practice.setComplete(taskResult.getLastDate() != 0);
                            mPracticesRepository.update(practice, false);
                        }
                    }
                    mPracticesRepository.notifyChanged();
                }
            } catch (IOException e) {
                L.e(e);
                e.printStackTrace();
            }
            // Set even when the request threw or the response was unsuccessful.
            mSynchronized = true;
        }
    }
}
