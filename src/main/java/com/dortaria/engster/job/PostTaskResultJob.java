/*
 * Sends one task result (type, id, result and points) to the rating API and reports the outcome as
 * a LessonResultEvent on the bus: with the response body on success, with null when offline,
 * unauthorized or when the request fails. For locally stored block tasks the local id is swapped
 * for the task's remote id before sending. Unlike PostBabylonResultJob, the constructor does not
 * inject, so the transient service fields must be filled before execute runs. Some early returns
 * (task not found, task not synced, no rating key) return false without posting an event.
 */
package com.dortaria.engster.job;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Bus;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.body.PostTaskRatingBody;
import com.dortaria.engster.api.response.PostTaskRatingResponse;
import com.dortaria.engster.bus.LessonResultEvent;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.job.common.Job;
import com.dortaria.engster.managers.RatingKeyManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.utils.L;
import com.dortaria.engster.utils.MD5;
import com.dortaria.engster.utils.Utils;

import java.io.IOException;

import javax.inject.Inject;

import retrofit.Response;

public class PostTaskResultJob extends Job {

    @Inject
    transient ApiService mApiService;

    @Inject
    transient UserManager mUserManager;

    @Inject
    transient Context mContext;

    @Inject
    transient Bus mBus;

    @Inject
    transient RatingKeyManager mRatingKeyManager;

    @Inject
    transient TasksRepository mTasksRepository;

    /**
     * Events always report this id as given, even when the request was sent with a remote id.
     */
    private int id;
    private int result;
    private int points;
    private int type;

    private static final long serialVersionUID = -313153445526009219L;

    public PostTaskResultJob(int type, int id, int result, int points) {
        this.type = type;
        this.id = id;
        this.result = result;
        this.points = points;
    }

    @Override
    public boolean execute() {

        if(!Utils.isConnected(mContext)) {
            mBus.post(new LessonResultEvent(type, id, null));
            return false;
        }
        if(!mUserManager.isAuthorized()) {
            mBus.post(new LessonResultEvent(type, id, null));
            return false;
        }
        // A local copy, so that swapping in the remote id leaves the field untouched for the
        // events below.
        int id = this.id;

        // if local lesson
        if (this.type >= Task.TYPE_CREATE_BLOCK && this.type <= Task.TYPE_REPEAT_BLOCK_5 && id != 0) {
            // Types from TYPE_CREATE_BLOCK to TYPE_REPEAT_BLOCK_5 inclusive with a nonzero id are
            // looked up locally; an id of 0 skips the lookup and is sent as is.
            Task task = mTasksRepository.getById(id);
            // This return and the unsynced one below post no event.
            if (task == null) {
                return false;
            }

            // if task does not have remote id (not synced)
            if (task.getRemoteId() == 0) {
                return false;
            }

            id = task.getRemoteId();
        }

        String key = mRatingKeyManager.getKey();
        // A missing key also returns false with no event.
        if(key == null) return false;

        // The hash covers user id, points, type and key, but not the task id or result; for user
        // 42, 10 points, type 3 and key k it is the MD5 of "42103k".
        String hash = hash(mUserManager.getUser().getId(), points, this.type, key);
        PostTaskRatingBody body = new PostTaskRatingBody(type, id, result, points, hash);

        try {
            Response<PostTaskRatingResponse> response = mApiService.postTaskRating(body).execute();

            if (response.isSuccess()) {
                mBus.post(new LessonResultEvent(type, this.id, response.body()));
                return true;
            }
            // A non-success response still posts an event, with a null body.
            mBus.post(new LessonResultEvent(type, this.id, null));
        } catch (IOException e) {
            L.e(e);
            mBus.post(new LessonResultEvent(type, this.id, null));
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            mBus.post(new LessonResultEvent(type, this.id, null));
        }

        // Reached after any failed request or exception.
        return false;
    }


    /**
     * The used argument receives the user id.
     */
    private String hash(long used, int points, int type, String key) {
        return MD5.md5(String.valueOf(used) + points + type + key);
    }

}
