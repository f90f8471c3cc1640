package com.example;

/** Singleton continuation that always yields a task with a null result. */
final class NullResultContinuation implements Continuation {
    final static Continuation INSTANCE = new NullResultContinuation();

    /**
     * Ignores its input and returns a completed task whose result is null.
     */
    @Override
    public final Task then(Object task) {
        return Tasks.forResult(null);
    }

    private NullResultContinuation() {
    }
}
