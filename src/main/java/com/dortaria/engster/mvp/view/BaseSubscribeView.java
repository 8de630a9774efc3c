/*
 * Contract for a subscription screen: the presenter fills in phone and price, shows progress and
 * errors, and sends the user to auth, success or finish.
 */
package com.dortaria.engster.mvp.view;

import com.dortaria.engster.mvp.common.MvpView;

public interface BaseSubscribeView extends MvpView {
    void finish();
    void setPhone(String phone);
    void setPrice(String price);
    void showProgress();
    void hideProgress();
    void showError(String error);
    void showAuthView();
    void showSuccessView();
}
