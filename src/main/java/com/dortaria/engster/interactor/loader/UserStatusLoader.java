/*
 * Builds a UserStatus snapshot of the user's progress on a background thread: points, rating
 * position, learned words, completed lessons and practices, and the number of achievements. Before
 * reading these values it tries to refresh points and rating from the server, so the snapshot
 * holds whatever the user manager stores after that attempt. Services are field-injected in the
 * constructor, before any load can run. Every start of the loader forces a new load.
 */
package com.dortaria.engster.interactor.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.dortaria.engster.App;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.RatingResponse;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.data.practice.PracticesRepository;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.RatingList;
import com.dortaria.engster.model.UserStatus;
import com.dortaria.engster.utils.DateUtils;
import com.dortaria.engster.utils.L;
import com.dortaria.engster.utils.Utils;

import java.io.IOException;
import java.util.TimeZone;

import javax.inject.Inject;

import retrofit.Response;

public class UserStatusLoader extends AsyncTaskLoader<UserStatus> {

    @Inject
    UserManager mUserManager;

    @Inject
    ApiService mApiService;

    @Inject
    AchievementsManager mAchievementsManager;

    @Inject
    CardsRepository mCardsRepository;

    @Inject
    LessonsRepository mLessonsRepository;

    @Inject
    PracticesRepository mPracticesRepository;

    /**
     * Injection must happen here because loadInBackground reads every injected field, and none of
     * them would be set otherwise.
     */
    public UserStatusLoader(Context context) {
        super(context);
        App.get(context).inject(this);
    }

    @Override
    public UserStatus loadInBackground() {

        UserStatus status = new UserStatus();

        // Runs first so that getPoints and getRating below return the server's values when the
        // request succeeds; otherwise they return what the user manager already held.
        syncRating();

        status.setPoints(mUserManager.getPoints());
        status.setRatingPosition(mUserManager.getRating());
        status.setWordsLearned(mCardsRepository.getLearnedCount());
        status.setLessonCount(mLessonsRepository.getCompletedCount());
        status.setPracticeCount(mPracticesRepository.getCompletedCount());
        // The count is the size of the list getAchievements returns.
        status.setAchievementCount(mAchievementsManager.getAchievements().size());

        return status;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Forcing a load on each start means no earlier result is reused, so each start costs a
        // new background load and, when online, a network request.
        forceLoad();
    }

    /**
     * Quietly does nothing with no user or no connection; the request runs synchronously, which is
     * why it is called only from the background load.
     */
    private void syncRating() {
        if(mUserManager.getUser() == null) {
            return;
        }
        if(!Utils.isConnected(getContext())) {
            return;
        }

        try {
            String timeZone = "Europe/Moscow";
            String dateFormat = "yyyy-MM-dd";
            // The date is today's date in one fixed time zone, formatted as year-month-day, so
            // every device asks for the same day whatever its own zone is.
            String date = DateUtils.format(System.currentTimeMillis(), dateFormat, TimeZone.getTimeZone(timeZone));

            Response<RatingResponse> response = mApiService.getRating(date).execute();
            // A non-success response leaves the stored values unchanged, and an IOException is
            // only logged, so the load still completes with local values.
            if(response.isSuccess()) {
                RatingList data = response.body().getData();
                mUserManager.setPoints(data.getMyPoints());
                mUserManager.setRating(data.getMyPosition());
            }
        } catch (IOException e) {
            L.e(e);
        }

    }
}
