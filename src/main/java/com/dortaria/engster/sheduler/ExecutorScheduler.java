/*
 * Adapts an ExecutorService to Scheduler by passing each runnable straight to it. submit returns a
 * Future that reports completion or the exception the task threw.
 */
package com.dortaria.engster.sheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class ExecutorScheduler implements Scheduler {
    private ExecutorService mExecutor;

    public ExecutorScheduler(ExecutorService executor) {
        mExecutor = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        return mExecutor.submit(runnable);
    }
}
