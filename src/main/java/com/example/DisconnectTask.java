/*
 * Runnable that disconnects the api client reached through its HandlerDisconnectCallback's owner.
 */
package com.example;

final class DisconnectTask implements Runnable {
    // outer class
    private final HandlerDisconnectCallback owner;

    DisconnectTask(HandlerDisconnectCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.apiClient.disconnect();
    }
}
