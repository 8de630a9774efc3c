/*
 * Contract for the profile screen: switching edit mode, progress, refreshing the user, errors, a
 * phone reset info view, and restarting the app.
 */
package com.dortaria.engster.mvp.view;

import com.dortaria.engster.model.User;
import com.dortaria.engster.mvp.common.MvpView;

public interface ProfileView extends MvpView {
    void setEditMode(boolean editMode);

    void showProgress();

    void hideProgress();

    void updateUserView(User user);

    void restartApp();

    void showPhoneResetInfoView(boolean show);

    void showError(String errorText);
}
