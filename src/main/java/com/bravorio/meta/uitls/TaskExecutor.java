package com.bravorio.meta.uitls;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the UI thread; callers post their results back themselves.
 */
public class TaskExecutor {

    private static final TaskExecutor instance = new TaskExecutor();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static TaskExecutor self() {
        return instance;
    }

    public void run(Runnable runnable) {
        executor.execute(runnable);
    }
}
