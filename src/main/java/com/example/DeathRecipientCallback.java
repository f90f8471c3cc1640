/*
 * Cleanup hook shared by a pending result and the service binder it waits on: result removal and
 * binder death both run the same unregister step. All three targets are held weakly, so the hook
 * keeps none of them alive.
 */
package com.example;

import android.os.IBinder;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.lang.ref.WeakReference;
import java.util.NoSuchElementException;

final class DeathRecipientCallback implements IBinder.DeathRecipient,
        ResultRemovalListener {
    private final WeakReference<ResultStore> registryRef;
    private final WeakReference<BasePendingResult<?>> resultRef;
    private final WeakReference<IBinder> binderRef;

    private DeathRecipientCallback(BasePendingResult<?> result, ResultStore api, IBinder iBinder) {
        this.registryRef = new WeakReference(api);
        this.resultRef = new WeakReference(result);
        this.binderRef = new WeakReference(iBinder);
    }

    @Override
    public final void onResultRemoved(BasePendingResult<?> basePendingResult) {
        unregister();
    }

    @Override
    public final void binderDied() {
        unregister();
    }

    private final void unregister() {
        BasePendingResult<?> basePendingResult = this.resultRef.get();
        ResultStore api = this.registryRef.get();
        // Removing the entry from the store needs both referents still reachable, since either may
        // already have been collected.
        if (!(api == null || basePendingResult == null)) {
            api.remove(basePendingResult.getSequenceKey());
        }
        IBinder iBinder = this.binderRef.get();
        if (iBinder != null) {
            // Unlinking runs on both paths; NoSuchElementException, which is thrown when this
            // recipient is not linked to the binder, is ignored, so a second call does no harm.
            try {
                iBinder.unlinkToDeath(this, 0);
            } catch (NoSuchElementException e) {
            }
        }
    }

    // the store argument is not passed on
    DeathRecipientCallback(BasePendingResult<?> result, ResultStore api, IBinder iBinder, RegistryRemovalCallback unused) {
        this(result, null, iBinder);
    }
}
