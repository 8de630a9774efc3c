/*
 * Contract for the unsubscribe screen: finish, error, or the success view.
 */
package com.dortaria.engster.mvp.view;

import com.dortaria.engster.mvp.common.MvpView;

public interface UnsubscribeView extends MvpView {

    void finish();

    void showError(String errorMessage);

    void showSuccessUnsubscribeView();
}
