/*
 * Keeps the signed-in user, the auth token, today's points and a rating in Prefs, and caches the
 * user in memory after decoding it from JSON with Jackson. getUser reads the cache first and falls
 * back to the stored JSON, while setUser writes both and posts UserUpdateEvent on the Bus.
 * performSync refetches the user from ApiService at most once every ten minutes and stores it with
 * a new sync time. It then compares the old and new user to post an unsubscribe or trial-expired
 * event. The constructor's injection must finish before setUser or performSync touch mBus or
 * mApiService.
 */
package com.dortaria.engster.managers;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Bus;
import com.dortaria.engster.App;
import com.dortaria.engster.Settings;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.UserResponse;
import com.dortaria.engster.bus.TrialExpiredEvent;
import com.dortaria.engster.bus.UserUnsubscribedEvent;
import com.dortaria.engster.bus.UserUpdateEvent;
import com.dortaria.engster.model.User;
import com.dortaria.engster.utils.L;
import com.dortaria.engster.utils.Prefs;

import dagger.Lazy;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit.Response;

public class UserManager {
    private static final String PREFS_USER = "prefs_user";
    private static final String PREFS_AUTH_TOKEN = "prefs_auth_token";
    private static final String PREFS_POINTS = "pref_points";
    private static final String PREFS_POINTS_LAST_DATE = "pref_points_last_date";
    private static final String PREFS_RATING = "pref_rating";

    /**
     * Minimum gap between fetches in performSync, measured against the user's stored sync time; 10
     * minutes is 600000 ms.
     */
    private static final long SYNC_INTERVAL = TimeUnit.MINUTES.toMillis(10);

    private Context mContext;
    @Inject
    Lazy<ApiService> mApiService;
    @Inject
    Bus mBus;

    private ObjectMapper mObjectMapper;
    /**
     * Null until the first getUser or setUser call, and again after setUser(null).
     */
    private User mUser;

    public UserManager(Context context) {
        App.get(context).inject(this);
        mContext = context;
        mObjectMapper = new ObjectMapper();
    }

    /**
     * Returns the cached user, or else decodes the stored JSON and caches it. Returns null when
     * nothing is stored or decoding fails, and the failure is reported to Crashlytics. It is
     * synchronized with setUser so a write cannot interleave with this lazy load.
     */
    public synchronized User getUser() {
        if (mUser != null)
            return mUser;

        String json = Prefs.get(mContext).getString(PREFS_USER, null);

        if (!TextUtils.isEmpty(json)) {
            try {
                mUser = mObjectMapper.readValue(json, User.class);
                // A null result is reported and returned; the cache stays empty, so the next call
                // reads prefs again.
                if(mUser == null)
                    FirebaseCrashlytics.getInstance().recordException(new Exception("Error: user is null"));

                return mUser;
            } catch (IOException e) {
                L.e(e);
                FirebaseCrashlytics.getInstance().recordException(new Exception("Error: retrieving user - " + e.getMessage()));
            }
        }
        return null;
    }

    /**
     * Null clears both the cache and the stored JSON. If serialization fails, the cache holds the
     * new user while prefs keep the previous JSON. The update event is posted in every case.
     */
    public synchronized void setUser(User user) {
        if (user == null) {
            mUser = null;
            Prefs.get(mContext).putString(PREFS_USER, null);
        } else {
            try {
                mUser = user;
                String json = mObjectMapper.writeValueAsString(user);
                Prefs.get(mContext).putString(PREFS_USER, json);
            } catch (JsonProcessingException e) {
                L.e(e);
            }
        }
        mBus.post(new UserUpdateEvent());
    }

    /**
     * True for any non-empty stored token; the user record is not checked.
     */
    public boolean isAuthorized() {
        String token = getAuthToken();
        return !TextUtils.isEmpty(token);
    }

    public synchronized String getAuthToken() {
        return Prefs.get(mContext).getString(PREFS_AUTH_TOKEN, null);
    }

    public synchronized void setAuthToken(String value) {
        Prefs.get(mContext).putString(PREFS_AUTH_TOKEN, value);
    }

    /**
     * The steps run one by one: setUser posts UserUpdateEvent before points and rating are zeroed,
     * so listeners reacting to it can still read the old values.
     */
    public void clear() {
        setAuthToken(null);
        setUser(null);
        setPoints(0);
        setRating(0);
    }

    /**
     * Returns early if no user is stored or if the last sync is within SYNC_INTERVAL. Otherwise
     * execute() runs a blocking request on the calling thread, and its errors propagate to the
     * caller. A non-success response changes nothing.
     */
    public void performSync() throws Throwable {
        if(getUser() == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Error: perform sync -  user is null"));
            return;
        }

        // Example: synchronizedAt 1000000 and now 1599000 gives 599000 ms, below 600000, so no
        // request is made.
        if (System.currentTimeMillis() - getUser().getSynchronizedAt() < SYNC_INTERVAL) {
            return;
        }

        // Kept so the premium and trial flags from before the sync can be compared after setUser
        // replaces the cache.
        User oldUser = getUser();

        Response<UserResponse> response = mApiService.get()
                .getUser(oldUser.getId())
                .execute();

        if (response.isSuccess()) {
            User syncedUser = response.body().getData();
            // Stamped before setUser stores it, so the next call's interval check counts from this
            // fetch.
            syncedUser.setSynchronizedAt(System.currentTimeMillis());
            setUser(syncedUser);

            // At most one event fires per sync: losing premium takes precedence over a trial
            // ending at the same time.
            if (detectUserBecomeUnsubscribed(oldUser, syncedUser)) {
                Settings.setNeedShowSubscribeView(mContext, true);
                mBus.post(new UserUnsubscribedEvent());
            } else if (detectTrialExpired(oldUser, syncedUser)) {
                Settings.setNeedShowSubscribeView(mContext, true);
                mBus.post(new TrialExpiredEvent());
            }
        }
    }


    /**
     * Recording the write time lets getPoints tell whether the stored count belongs to today.
     */
    public void setPoints(int points) {
        Prefs.get(mContext).putInt(PREFS_POINTS, points);
        Prefs.get(mContext).putLong(PREFS_POINTS_LAST_DATE, System.currentTimeMillis());
    }

    /**
     * Reads through getPoints, so a count from an earlier day is reset first: 5 stored yesterday
     * plus 3 now gives 3.
     */
    public void addPoints(int points) {
        setPoints(getPoints() + points);
    }

    public int getPoints() {
        // Points only count for the current day
        if (!DateUtils.isToday(Prefs.get(mContext).getLong(PREFS_POINTS_LAST_DATE, 0))) {
            Prefs.get(mContext).putInt(PREFS_POINTS, 0);
        }
        return Prefs.get(mContext).getInt(PREFS_POINTS, 0);
    }

    public void setRating(int rating) {
        Prefs.get(mContext).putInt(PREFS_RATING, rating);
    }

    public int getRating() {
        return Prefs.get(mContext).getInt(PREFS_RATING, 0);
    }

    private boolean detectUserBecomeUnsubscribed(User oldUser, User newUser) {
        // Premium before and not after; both users must have a non-null profile for this to run.
        return oldUser.getProfile().isPremium() && !newUser.getProfile().isPremium();

    }

    private boolean detectTrialExpired(User oldUser, User newUser) {
        // True only when the old user was in trial and the synced one is not.
        return oldUser.isTrialPeriod() && !newUser.isTrialPeriod();
    }
}
