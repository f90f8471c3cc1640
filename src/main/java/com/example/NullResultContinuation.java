package com.example;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Singleton continuation that always yields a task with a null result. */
final class NullResultContinuation implements Continuation {
    final static Continuation INSTANCE = new NullResultContinuation();

    /**
     * Ignores its input and returns a completed task whose result is null.
     */
    @Override
    public final Task then(Task task) {
        return Tasks.forResult(null);
    }

    private NullResultContinuation() {
    }
}
