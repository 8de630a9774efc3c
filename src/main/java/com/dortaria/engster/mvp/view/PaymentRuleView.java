/*
 * Contract for a screen that loads payment rule text, with a loader and an error state.
 */
package com.dortaria.engster.mvp.view;

import com.dortaria.engster.mvp.common.MvpView;

public interface PaymentRuleView extends MvpView {

    void showError(String errorText);

    void showLoader();

    void hideLoader();

    void showPaymentRule(String content);
}
