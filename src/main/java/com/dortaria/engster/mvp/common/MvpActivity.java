/*
 * Base activity that holds a presenter and forwards the resume, pause and destroy callbacks to it,
 * each after the platform's own handling. setPresenter must be called before the activity first
 * resumes, because each forwarding callback throws IllegalStateException when no presenter is set.
 */
package com.dortaria.engster.mvp.common;

import com.dortaria.engster.view.activity.BaseActivity;

public abstract class MvpActivity extends BaseActivity implements MvpView{
    protected MvpPresenter mPresenter;

    /**
     * Calls the presenter's onCreate with this activity immediately, so the view is attached as
     * soon as the presenter is set.
     */
    protected void setPresenter(MvpPresenter presenter) {
        mPresenter = presenter;
        mPresenter.onCreate(this);
    }

    protected void onResume() {
        super.onResume();
        if (mPresenter == null) throw new IllegalStateException("Presenter wasn't set up");
        mPresenter.onResume();
    }

    protected void onPause() {
        super.onPause();
        if (mPresenter == null) throw new IllegalStateException("Presenter wasn't set up");
        mPresenter.onPause();
    }

    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter == null) throw new IllegalStateException("Presenter wasn't set up");
        mPresenter.onDestroy();
    }
}
