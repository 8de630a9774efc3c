package com.dortaria.engster.mvp.common;

import com.dortaria.engster.view.fragment.FragmentNavigation;

/**
 * MvpFragment for the top-level screens of MainActivity. Subclasses call setPresenter from
 * onViewCreated, so the presenter is destroyed with the view and created again with the next one.
 */
public abstract class MvpNavigationFragment extends FragmentNavigation implements MvpView {
    protected MvpPresenter mPresenter;

    protected void setPresenter(MvpPresenter presenter) {
        mPresenter = presenter;
        mPresenter.onCreate(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) mPresenter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = null;
    }
}
