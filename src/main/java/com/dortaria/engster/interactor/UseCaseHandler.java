/*
 * Runs use cases on the given scheduler and delivers their outcome on the main thread. execute
 * wraps the caller's callback in UiCallbackWrapper, then submits a task that runs the use case and
 * routes its return value or any Throwable through that wrapper. The wrapper posts each delivery
 * to a Handler on the main looper, so the use case runs wherever the scheduler puts it while the
 * callback runs on the UI thread.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dortaria.engster.sheduler.Scheduler;

public class UseCaseHandler {
    private Scheduler mUseCaseScheduler;

    public UseCaseHandler(Scheduler scheduler) {
        mUseCaseScheduler = scheduler;
    }

    public void execute(final UseCase<Void> useCase) {
        // No args and no callback: the use case receives a null bundle and its result is dropped.
        execute(useCase, null, null);
    }

    public <R> void execute(final UseCase<R> useCase, final Bundle args, UseCase.Callback<R> callback) {
        // The wrapper is built on the calling thread before scheduling, but its Handler targets
        // the main looper either way.
        final UseCase.Callback<R> callbackWrapper = new UiCallbackWrapper<>(callback);
        mUseCaseScheduler.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final R response = useCase.execute(args);
                    callbackWrapper.onResult(response);
                }catch (Throwable t){
                    callbackWrapper.onError(t);
                }

            }
        });
    }


    private static class UiCallbackWrapper<R> implements UseCase.Callback<R>{

        private Handler mHandler;
        private final UseCase.Callback<R> mCallback;

        public UiCallbackWrapper(UseCase.Callback<R> callback) {
            // Bound to the main looper whichever thread creates the wrapper, so callbacks always
            // run on the UI thread.
            mHandler = new Handler(Looper.getMainLooper());
            mCallback = callback;
        }

        @Override
        public void onResult(final R response) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A null callback is allowed; the post still happens but does nothing.
                    if(mCallback != null){
                        mCallback.onResult(response);
                    }
                }
            });
        }

        @Override
        public void onError(final Throwable throwable) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(mCallback != null){
                        mCallback.onError(throwable);
                    }
                }
            });
        }
    }
}
