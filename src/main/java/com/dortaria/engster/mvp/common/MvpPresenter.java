/*
 * The lifecycle contract a presenter follows; onCreate is the call that receives its view.
 */
package com.dortaria.engster.mvp.common;

public interface MvpPresenter<V extends MvpView> {

    void onCreate(V view);

    void onResume();

    void onPause();

    void onDestroy();

}
