/*
 * Handles the unsubscribe screen. A click sends premium(0) to the API; on success the locally
 * stored user is marked non-premium, given a new sync time and saved, an analytics event is sent,
 * and the screen shows success and closes. On error the view shows a message built from the error.
 */
package com.dortaria.engster.mvp.presenter;

import com.dortaria.engster.R;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.BaseCallback;
import com.dortaria.engster.api.response.UserResponse;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.managers.analytics.YandexMetricaManager;
import com.dortaria.engster.model.User;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.mvp.view.UnsubscribeView;
import com.dortaria.engster.utils.ErrorUtils;

import javax.inject.Inject;

public class UnsubscribePresenter extends MvpBasePresenter<UnsubscribeView> {

    UserManager mUserManager;
    ApiService mApiService;

    @Inject
    public UnsubscribePresenter(UserManager userManager, ApiService apiService) {
        mUserManager = userManager;
        mApiService = apiService;
    }

    public void onUnsubscribeClick() {
        // The callback runs after the request returns, so the view may already be detached; both
        // branches check for this first.
        mApiService.premium(0).enqueue(new BaseCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                // The cached user is edited and saved back instead of taking any data from the
                // response; the sync time is the current time in milliseconds.
                User user = mUserManager.getUser();
                user.getProfile().setPremium(false);
                user.setSynchronizedAt(System.currentTimeMillis());

                mUserManager.setUser(user);

                // The event is sent even when no view is attached.
                YandexMetricaManager.getInstance().sendEvent(R.string.metrica_unsubscribed);

                if (isViewAttached()) {
                    getView().showSuccessUnsubscribeView();
                    getView().finish();
                }
            }

            @Override
            public void onError(com.dortaria.engster.api.response.Error error) {
                if (isViewAttached()) {
                    getView().showError(ErrorUtils.getErrorMessage(getView().getContext(), error));
                }
            }
        });
    }

    public void onCloseClick() {
        // There is no attached check here, so this must only be called while the view is attached.
        getView().finish();
    }
}
