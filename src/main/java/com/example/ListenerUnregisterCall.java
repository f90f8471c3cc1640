/*
 * Unregisters the listener stored under one key in the gateway's listener map and completes a
 * Boolean task with the outcome. The feature checks read that entry before execution; doExecute
 * then removes it, runs the entry's registrar with the client and the completion source, and
 * clears the holder's listener.
 */
package com.example;

import android.os.RemoteException;

public final class ListenerUnregisterCall extends CompletableApiCall<Boolean> {

    private final ListenerHolder.ListenerKey<?> listenerKey;

    public ListenerUnregisterCall(ListenerHolder.ListenerKey<?> listenerKey, TaskCompletionSource<Boolean> completionSource) {
        super(4, completionSource);
        this.listenerKey = listenerKey;
    }

    @Override
    // if a listener is registered under the key, unregister it; else complete with false
    public final void doExecute(GoogleApiManager.ClientCallbacks<?> gateway)
            throws RemoteException {
        RegistrationEntry registrationEntry =
                (RegistrationEntry) gateway.getListeners().remove(listenerKey);
        // The entry is removed before anything else, so a repeated unregister for the same key
        // finds nothing and completes with false.
        if (registrationEntry != null) {
            registrationEntry.registrar
                    .execute(gateway.getClient(), completionSource);
            registrationEntry.holder.clearListener();
        } else {
            completionSource.setResult(false);
        }
    }

    @Override
    // gets the list of features required by a listened key
    public final Feature[] getRequiredFeatures(GoogleApiManager.ClientCallbacks<?> gateway) {
        RegistrationEntry registrationEntry = (RegistrationEntry) gateway.getListeners().get(listenerKey);
        // Null when the key has no entry, for example after an earlier unregister.
        return registrationEntry == null ? null : registrationEntry.holder.getRequiredFeatures();
    }

    @Override
    public final boolean hasFeatures(GoogleApiManager.ClientCallbacks<?> gateway) {
        RegistrationEntry registrationEntry = (RegistrationEntry) gateway.getListeners().get(listenerKey);
        // False when there is no entry, even though doExecute would then simply complete with
        // false.
        return registrationEntry != null && registrationEntry.holder.isResolved();
    }

    @Override
    public final void addTo(PendingResultRegistry registry, boolean z) {
    }
}
