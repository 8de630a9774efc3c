/*
 * Sends the score of one finished Babylon game to the rating API, together with the ids of the
 * words used in it. The constructor injects the services and copies points and word ids out of the
 * result. execute returns true only after a successful response, which it hands to the
 * achievements manager and then posts on the bus as a BabylonResultEvent. Every other path returns
 * false and posts no event.
 */
package com.dortaria.engster.job;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Bus;
import com.dortaria.engster.App;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.body.BabylonRatingBody;
import com.dortaria.engster.api.response.RatingResponse;
import com.dortaria.engster.bus.BabylonResultEvent;
import com.dortaria.engster.job.common.Job;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.RatingKeyManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.BabylonResult;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.MD5;
import com.dortaria.engster.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.Response;

public class PostBabylonResultJob extends Job {

    @Inject
    transient ApiService mApiService;

    @Inject
    transient UserManager mUserManager;

    @Inject
    transient Context mContext;

    @Inject
    transient Bus mBus;

    @Inject
    transient AchievementsManager mAchievementsManager;

    @Inject
    transient RatingKeyManager mRatingKeyManager;

    /**
     * These two fields are the job's serialized payload; the injected services are transient and
     * are left out of it.
     */
    private int mPoints;
    private List<Integer> mUsedWords;

    private static final long serialVersionUID = -3089841659915715280L;

    /**
     * Injection goes through the app-wide graph here, so no Context is needed to build the job.
     */
    public PostBabylonResultJob(BabylonResult result) {
        App.get().inject(this);
        mPoints = result.getScoredPoints();
        mUsedWords = toIds(result.getUsedWords());
    }

    @Override
    public boolean execute() {

        // Offline, an unauthorized user or a missing rating key each stop the job before any
        // request is built.
        if(!Utils.isConnected(mContext)) return false;
        if(!mUserManager.isAuthorized()) return false;

        String key = mRatingKeyManager.getKey();
        if(key == null) return false;

        // The hash input is user id, points and key joined with no separators; for user 42, 150
        // points and key k it is the MD5 of "42150k".
        String hash = hash(mUserManager.getUser().getId(), mPoints, key);
        BabylonRatingBody body = new BabylonRatingBody(mPoints, mUsedWords, hash);
        try {
            Response<RatingResponse> response = mApiService.postBabylonRating(body).execute();

            // A non-success response falls through to return false without an event.
            if (response.isSuccess()) {
                RatingResponse ratingResponse = response.body();
                mAchievementsManager.onBabylonGameRating(ratingResponse.getData());
                mBus.post(new BabylonResultEvent(ratingResponse));
                return true;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }catch (NullPointerException e) {
            // Both exception paths end in return false below.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return false;
    }

    /**
     * A null list gives an empty list rather than null; ids keep the order of the words.
     */
    private List<Integer> toIds(List<Word> words) {
        List<Integer> list = new ArrayList<>();

        if (words != null) {
            for (Word w : words) {
                list.add(w.getId());
            }
        }

        return list;
    }

    /**
     * The used argument receives the user id.
     */
    private String hash(long used, int points, String key) {
        return MD5.md5(String.valueOf(used) + points + key);
    }
}
