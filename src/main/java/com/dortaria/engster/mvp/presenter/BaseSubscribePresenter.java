/*
 * Drives a subscription screen. On resume it shows the current user's phone number and the tariff
 * text, and on submit it calls the premium API, marks the stored user as premium and closes the
 * screen. The three collaborators arrive through the constructor, and the view comes from
 * MvpBasePresenter. onResume and the click handlers call getView() directly, while the
 * asynchronous callbacks check isViewAttached first because the response can arrive after the view
 * is gone.
 */
package com.dortaria.engster.mvp.presenter;

import com.dortaria.engster.R;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.BaseCallback;
import com.dortaria.engster.api.response.UserResponse;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.User;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.mvp.view.BaseSubscribeView;
import com.dortaria.engster.utils.ErrorUtils;
import com.dortaria.engster.utils.RemoteTextMapper;

import javax.inject.Inject;

public class BaseSubscribePresenter extends MvpBasePresenter<BaseSubscribeView> {

    private UserManager mUserManager;
    private ApiService mApiService;
    private RemoteTextMapper mRemoteTextMapper;

    @Inject
    public BaseSubscribePresenter(UserManager userManager, ApiService apiService, RemoteTextMapper remoteTextMapper) {
        mApiService = apiService;
        mUserManager = userManager;
        mRemoteTextMapper = remoteTextMapper;
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().setPhone(mUserManager.getUser().getMsisdn());
        getView().setPrice(mRemoteTextMapper.getText(getView().getContext(), R.string.tariff));
    }

    public void onSubmitClick() {
        // The call is enqueued, so both callbacks run later on response.
        mApiService.premium(1).enqueue(new BaseCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                // The user update runs whether or not the view is still attached. The premium flag
                // and a fresh sync time are therefore handed back through setUser even if the
                // screen has closed meanwhile.
                User user = mUserManager.getUser();
                user.getProfile().setPremium(true);
                user.setSynchronizedAt(System.currentTimeMillis());
                mUserManager.setUser(user);

                if (isViewAttached()) {
                    getView().showSuccessView();
                    getView().finish();
                }
            }

            @Override
            public void onError(com.dortaria.engster.api.response.Error error) {
                if (isViewAttached()) {
                    // ErrorUtils turns the API error into a message, using the view's context for
                    // text lookup.
                    getView().showError(ErrorUtils.getErrorMessage(getView().getContext(), error));
                }
            }
        });
    }

    public void onChangeNumberClick() {
        getView().finish();
        getView().showAuthView();
    }

    public void onRemindLaterClick() {
        getView().finish();
    }
}
