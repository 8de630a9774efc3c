package com.dortaria.engster.sheduler;

import java.util.concurrent.Future;

/**
 * Generic interface for scheduling tasks.
 */
public interface Scheduler {
    void execute(Runnable runnable);

    /**
     * Unlike execute, returns a Future so callers can wait for completion and see the task's
     * exception.
     */
    Future<?> submit(Runnable runnable);
}
