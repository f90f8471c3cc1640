package com.example;

// Posts the disconnect of the api client to the manager's handler
final class HandlerDisconnectCallback implements ServiceClient.DisconnectListener {
    // outer class
    final GoogleApiManager.ClientCallbacks owner;

    HandlerDisconnectCallback(GoogleApiManager.ClientCallbacks owner) {
        this.owner = owner;
    }

    /**
     * Can be called on any thread; the disconnect itself is deferred to the manager's handler
     * thread.
     */
    @Override
    public final void onDisconnected() {
        // hand off the signal to the manager's handler thread
        owner.this$0.handler.post(new DisconnectTask(this));
    }
}
