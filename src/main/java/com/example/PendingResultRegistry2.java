/*
 * Keeps pending results in a synchronized set with weak keys, so results nobody else references
 * drop out on their own. track adds a result and gives it a listener that removes it again.
 * release detaches all results, tying keyed ones to the service binder's lifetime or cancelling
 * them, and failAll sends connectionLostStatus to each. Both bulk methods loop over an array
 * snapshot, so removals during the loop do not disturb iteration.
 */
package com.example;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

// tracks pending results until they are removed, released or failed
public final class PendingResultRegistry2  {
    public static final Status connectionLostStatus = new Status(8, "The connection to Google Play services was lost");
    /**
     * The zero-length array only fixes the element type for toArray, which then allocates a
     * correctly sized array.
     */
    private static final BasePendingResult<?>[] emptyPendingArray = new BasePendingResult[0];
    private final Map<Api.ClientKey<?>, Api.Client> clientMap;
    final Set<BasePendingResult<?>> pendingResults =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
    private final ResultRemovalListener removalCallback = new RegistryRemovalCallback(this);

    public PendingResultRegistry2(Map<Api.ClientKey<?>, Api.Client> apiMap) {
        clientMap = apiMap;
    }

    final void track(BasePendingResult<? extends Result> result) {
        pendingResults.add(result);
        result.a(this.removalCallback);
    }

    public final void release() {
        BasePendingResult<?>[] basePendingResultArr = (BasePendingResult[]) pendingResults.toArray(emptyPendingArray);
        int length = basePendingResultArr.length;
        for (int i = 0; i < length; i++) {
            BasePendingResult<?> result = basePendingResultArr[i];
            // Cleared first, so later removals of this result no longer touch the set.
            result.a((ResultRemovalListener) null);
            // A result without a sequence key stays tracked unless ub() returns true for it.
            if (result.getSequenceKey() == null) {
                if (result.ub()) {
                    this.pendingResults.remove(result);
                }
            } else {
                result.setResultCallback((ResultCallback2) null);
                Api.ClientKey<?> apiKey = ((ApiCalls.ApiMethod) result).getClientKey();
                // Requires an entry in clientMap for the result's client key; otherwise this
                // throws NullPointerException.
                IBinder iBinder = clientMap.get(apiKey).getServiceBinder();
                ResultStore resultStore = null;
                if (result.fH()) {
                     result.a(new DeathRecipientCallback(result,  null, iBinder, null));
                } else {
                    // With no live binder there is nothing to wait on, so the result is cancelled
                    // at once.
                    if (iBinder == null || !iBinder.isBinderAlive()) {
                        result.a((ResultRemovalListener) null);
                        result.cancel();
                        if (resultStore != null) {
                            resultStore.remove(result.getSequenceKey());
                        }
                    } else {
                        // unregister the result once the service binder dies
                        DeathRecipientCallback deathRecipientCallback =
                                new DeathRecipientCallback(result, null, iBinder, null);
                        result.a(deathRecipientCallback);
                        try {
                            // linkToDeath throws RemoteException when the binder's process is
                            // already dead, and that case is handled like a dead binder.
                            iBinder.linkToDeath(deathRecipientCallback, 0);
                        } catch (RemoteException e) {
                            result.cancel();
                            if (resultStore != null) {
                                resultStore.remove(result.getSequenceKey());
                            }
                        }
                    }
                }
                // Every keyed result leaves the set, whichever branch ran.
                pendingResults.remove(result);
            }
        }
    }

    public final void failAll() {
        for (BasePendingResult<?> basePendingResult : pendingResults.toArray(emptyPendingArray)) {
            basePendingResult.e(connectionLostStatus);
        }
    }
}
