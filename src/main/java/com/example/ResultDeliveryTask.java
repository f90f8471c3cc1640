/*
 * Runnable that captures a ConnectionOwner and a ConnectionResponse at construction, so
 * handleResponse can run later on whatever thread runs this task.
 */
package com.example;

// hands the response to its owner
final class ResultDeliveryTask implements Runnable {
    private final ConnectionResponse result;
    private final ConnectionOwner owner;

    ResultDeliveryTask(ConnectionOwner owner, ConnectionResponse result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        this.owner.handleResponse(result);
    }
}
