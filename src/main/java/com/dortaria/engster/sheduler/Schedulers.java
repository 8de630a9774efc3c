/*
 * Holds three process-wide schedulers, built together on first use. remote and local each have one
 * thread, so their tasks run one after another in the order given. threadPool runs up to five
 * tasks at once. remote and threadPool use minimum-priority threads, and local uses normal
 * priority.
 */
package com.dortaria.engster.sheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Schedulers used for concurrency.
 */
public class Schedulers {
    private static volatile Schedulers sInstance;
    // used for remote API calls
    Scheduler remoteScheduler;
    Scheduler localScheduler;
    // used for background tasks
    Scheduler threadPoolScheduler;

    private Schedulers() {
        remoteScheduler = newSingleThreadScheduler(Thread.MIN_PRIORITY);
        localScheduler = newSingleThreadScheduler(Thread.NORM_PRIORITY);
        threadPoolScheduler = newThreadPoolScheduler(5, Thread.MIN_PRIORITY);
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * check inside the lock stops two threads that both saw null from building two instances.
     */
    private static Schedulers getInstance() {
        if (sInstance == null) {
            synchronized (Schedulers.class) {
                if (sInstance == null) {
                    sInstance = new Schedulers();
                }
            }
        }
        return sInstance;
    }

    public static Scheduler remote() {
        return getInstance().remoteScheduler;
    }

    public static Scheduler local() {
        return getInstance().localScheduler;
    }

    public static Scheduler threadPool() {
        return getInstance().threadPoolScheduler;
    }

    private static Scheduler newSingleThreadScheduler(int priority) {
        return new ExecutorScheduler(Executors.newSingleThreadExecutor(new DefaultThreadFactory(priority)));
    }

    private static Scheduler newThreadPoolScheduler(int maxSize, int priority) {
        return new ExecutorScheduler(Executors.newFixedThreadPool(maxSize, new DefaultThreadFactory(priority)));
    }

    private static class DefaultThreadFactory implements ThreadFactory {
        /**
         * Each factory has its own counter, so every pool names its threads from "Scheduler thread
         * #1" again.
         */
        private final AtomicInteger mCount = new AtomicInteger(1);
        private int mPriority;

        public DefaultThreadFactory(int priority) {
            mPriority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "Scheduler thread #" + mCount.getAndIncrement());
            // New threads take the daemon flag and priority of the thread that creates them, so
            // both are reset here; non-daemon threads do not end because the creating thread was a
            // daemon.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != mPriority) {
                t.setPriority(mPriority);
            }
            return t;
        }
    }
}
