/*
 * Contract for an authorization screen: the presenter drives a progress indicator, errors, code
 * entry and success views, and shows the wrong-operator and agreement views.
 */
package com.dortaria.engster.mvp.view;

import com.dortaria.engster.mvp.common.MvpView;

public interface BaseAuthView extends MvpView {
    void showProgress();
    void hideProgress();
    void showError(String error);
    void showCodeView(boolean show);
    void showSuccessView(boolean show);
    void showWrongOperatorView();
    void showCode(String code);
    void showAgreementView();
}
