/*
 * Default presenter that refers to its view only through a weak reference, so it never keeps the
 * view from being garbage-collected. getView returns null before onCreate, after onDestroy, or
 * once the view has been collected. Subclasses check isViewAttached before touching the view from
 * asynchronous callbacks.
 */
package com.dortaria.engster.mvp.common;

import java.lang.ref.WeakReference;

public abstract class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {
    private WeakReference<V> mViewRef;

    public void onCreate(V view) {
        mViewRef = new WeakReference<V>(view);
    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    protected V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }
}
