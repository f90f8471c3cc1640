/*
 * Holds one shared thread pool, handed out by getExecutor, for running result transforms.
 */
package com.example;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;

public final class TransformExecutors {
    /**
     * Four threads with an unbounded queue, so extra tasks wait; core threads exit after 60 idle
     * seconds.
     */
    private static final ExecutorService executor = new java.util.concurrent.ThreadPoolExecutor(
            4, 4,
            60L, java.util.concurrent.TimeUnit.SECONDS,
            new java.util.concurrent.LinkedBlockingQueue<>(),
            new NamedThreadFactory("GAC_Transform"));

    static {
        ((java.util.concurrent.ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
    }

    public static ExecutorService getExecutor() {
        return executor;
    }
}
