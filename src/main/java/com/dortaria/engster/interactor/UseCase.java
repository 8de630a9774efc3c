/*
 * Contract for one operation that takes a Bundle of arguments and returns a single result, with a
 * callback type for receiving that result or an error.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;

public interface UseCase<R> {

    R execute(Bundle args) throws Throwable;

    interface Callback<R>{
        void onResult(R response);
        void onError(Throwable throwable);
    }


    /**
     * Empty defaults so a caller overrides only the method it needs.
     */
    abstract class CallbackAdapter<R> implements Callback<R>{
        @Override
        public void onResult(R response) {
        }

        @Override
        public void onError(Throwable throwable) {
        }
    }
}
