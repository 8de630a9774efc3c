/*
 * Runs sign-in by phone number. The number is sent to request a code; the code is then sent back
 * with a uuid to get a token, a user and an exists flag. That result either completes sign-in at
 * once or waits for the user to accept a premium agreement. The token, user and flag are kept in
 * fields between these steps and saved into the instance-state bundle so they survive recreation.
 * For an account that already existed, the local cards, tasks, achievements and queued jobs are
 * cleared once sign-in completes.
 */
package com.dortaria.engster.mvp.presenter;

import android.os.Bundle;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.BaseCallback;
import com.dortaria.engster.api.response.AuthMsisdnCodeResponse;
import com.dortaria.engster.api.response.AuthResponse;
import com.dortaria.engster.api.response.UserResponse;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.User;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.mvp.view.BaseAuthView;
import com.dortaria.engster.utils.ErrorUtils;

import javax.inject.Inject;

import org.parceler.Parcels;

public class BaseAuthPresenter extends MvpBasePresenter<BaseAuthView> {

    /**
     * These bundle keys are shared by onSaveInstanceState and onRestoreInstanceState, so both must
     * use the same strings.
     */
    private static final String IS_EXISTS = "is_exists";
    private static final String TOKEN = "token";
    private static final String USER = "user";

    private ApiService mApiService;
    private User mUser;
    private String mToken;
    private boolean mIsExists;
    private UserManager mUserManager;
    private AchievementsManager mAchievementsManager;
    private TasksRepository mTasksRepository;
    private CardsRepository mCardsRepository;
    private JobManager mJobManager;

    @Inject
    public BaseAuthPresenter(UserManager userManager, AchievementsManager achievementsManager, TasksRepository tasksRepository, CardsRepository cardsRepository, ApiService apiService, JobManager jobManager) {
        mUserManager = userManager;
        mAchievementsManager = achievementsManager;
        mTasksRepository = tasksRepository;
        mCardsRepository = cardsRepository;
        mApiService = apiService;
        mJobManager = jobManager;
    }

    @Override
    public void onCreate(BaseAuthView view) {
        super.onCreate(view);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(IS_EXISTS, mIsExists);
        outState.putString(TOKEN, mToken);
        // The user is wrapped with Parceler so the whole model fits in the bundle, and it is
        // unwrapped the same way on restore.
        outState.putParcelable(USER, Parcels.wrap(mUser));
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mIsExists = savedInstanceState.getBoolean(IS_EXISTS);
        mToken = savedInstanceState.getString(TOKEN);
        mUser = Parcels.unwrap(savedInstanceState.getParcelable(USER));
    }


    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Shows progress at once, so the view must be attached when this is called. The number is
     * reduced to digits before it is sent.
     */
    public void onSubmitPhone(String phone) {
        getView().showProgress();
        //request auth code by phone
        mApiService
                .authMsisdnCode(trimMsisdn(phone))
                .enqueue(new BaseCallback<AuthMsisdnCodeResponse>() {
                    @Override
                    public void onSuccess(AuthMsisdnCodeResponse response) {
                        onCodeResponse(response.getCode());
                    }

                    @Override
                    public void onError(com.dortaria.engster.api.response.Error error) {
                        onErrorResponse(error);
                    }
                });
    }

    public void onSubmitCode(String phone, String code, String uuid) {
        getView().showProgress();
        mApiService
                .authMsisdn(trimMsisdn(phone), code, uuid)
                .enqueue(new BaseCallback<AuthResponse>() {
                    @Override
                    public void onSuccess(AuthResponse response) {
                        User user = response.getUser();
                        // Stamps the user as synchronized at the current time in milliseconds
                        // before the user is passed on and stored.
                        user.setSynchronizedAt(System.currentTimeMillis());
                        onAuthResponse(response.getToken(), response.isExists(), user);
                    }

                    @Override
                    public void onError(com.dortaria.engster.api.response.Error error) {
                        onErrorResponse(error);
                    }
                });
    }

    public void onCodeResponse(String code) {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showCodeView(true);
        }
    }


    /**
     * Needs onAuthResponse or a state restore to have set mUser and mToken first. The user is
     * saved locally as premium before the server confirms it. If the server call fails, the user
     * manager is cleared again and the error is shown.
     */
    public void onAgreementSubmitted() {
        //client sets the premium flag locally
        mUser.getProfile().setPremium(true);
        mUserManager.setUser(mUser);
        mUserManager.setAuthToken(mToken);

        //now we send request to set premium status for user on server
        mApiService.premium(1).enqueue(new BaseCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                //existing user: remove old local data
                if (mIsExists) {
                    // The clearing happens only after the server accepts, so a failed premium call
                    // leaves the old local data in place.
                    clearUserData();
                }
                if (isViewAttached()) {
                    // The value passed is true for a newly created account and false for one that
                    // already existed.
                    getView().showSuccessView(!mIsExists);
                }
            }

            @Override
            public void onError(com.dortaria.engster.api.response.Error error) {
                mUserManager.clear();
                onErrorResponse(error);
            }
        });

    }


    /**
     * A non-premium profile stops here at the agreement view, and saving the user waits for
     * onAgreementSubmitted. A premium profile is saved at once, with the old local data cleared
     * first when the account already existed.
     */
    public void onAuthResponse(String token, boolean isExists, User user) {

        mToken = token;
        mIsExists = isExists;
        mUser = user;

        //if user profile is not premium we show agreement to subscribe
        if (!mUser.getProfile().isPremium()) {
            if (isViewAttached()) {
                getView().showAgreementView();
            }
        } else {
            if (mIsExists) {
                clearUserData();
            }

            mUserManager.setAuthToken(mToken);
            mUserManager.setUser(mUser);

            if (isViewAttached()) {
                getView().showSuccessView(!mIsExists);
            }
        }
    }

    /**
     * Errors that arrive after the view is gone are dropped without any other handling.
     */
    public void onErrorResponse(com.dortaria.engster.api.response.Error error) {
        if (isViewAttached()) {
            if ("auth.wrong_operator".equals(error.getErrorKey())) {
                getView().showWrongOperatorView();
            } else {
                getView().showError(ErrorUtils.getErrorMessage(getView().getContext(), error));
            }
        }
    }


    /**
     * Called for accounts that already existed, in both the premium path and the agreement path.
     */
    private void clearUserData() {
        mCardsRepository.clear();
        mTasksRepository.clear();
        mAchievementsManager.clear();
        mJobManager.clear();
    }

    /**
     * Keeps only digits, so "+1 (555) 010-20-30" becomes "15550102030"; input with no digits
     * becomes an empty string.
     */
    private String trimMsisdn(String phone) {
        return phone.replaceAll("[^0-9]", "").trim();
    }
}
