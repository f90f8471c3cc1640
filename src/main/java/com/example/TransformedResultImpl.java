/*
 * Routes a PendingResult's outcome either through a transformer or to a success and failure
 * listener, and chains transformed failures on to nextResult. Once a transformer or a listener is
 * present, setPendingResult makes this object the result's callback. onResult then sends successes
 * to the transform pool or the listener, and failures down the failure path. State is guarded by
 * syncToken, and listeners are not called once the weakly held client is gone.
 */
package com.example;

import com.google.android.gms.common.internal.Preconditions;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

import javax.annotation.concurrent.GuardedBy;

// passes a result through an optional transformer and on to a listener
public final class TransformedResultImpl<R extends Result> extends ResultHolder<R>
        implements ResultCallback2<R> {
    WeakReference<GoogleApiClient> clientRef;
    // receives the transformed failure status
    TransformedResultImpl<? extends Result> nextResult;
    ResultTransformer<? super R, ? extends Result> transformer;
    private volatile ResultCallbacks<? super R> resultListener;
    private PendingResult<R> pendingResult;
    private Status failureStatus;
    TransformHandler handler;
    // whether this has been registered with the GoogleApiClient for a transform
    private boolean hasForwarded;
    /**
     * Must be assigned before any synchronized method runs, since synchronizing on null throws
     * NullPointerException.
     */
    Object syncToken;

    @Override
    public final void onResult(R result) {
        synchronized (syncToken) {
            // Only a status whose tq() is true takes the success path; any other result goes down
            // the failure path.
            if (result.getStatus().tq()) {
                if (transformer != null) {
                    // the transform runs on the transform executor
                    TransformExecutors.getExecutor().submit(new TransformTask(this, result));
                } else {
                    if (canDeliver()) {
                        resultListener.onSuccess(result);
                    }
                }
            } else {
                this.setFailedResult(result.getStatus());
                // Only the status travels on, so the result itself is released.
                releaseResult(result);
            }
        }
    }

    public final void setPendingResult(PendingResult<?> pendingResult) {
        synchronized (syncToken) {
            this.pendingResult = (PendingResult<R>) pendingResult;
            this.forwardIfReady();
        }
    }

    @GuardedBy("mSyncToken")
    private final void forwardIfReady() {
        // nothing to do until there is a transformer or a listener
        if (this.transformer != null || this.resultListener != null) {
            GoogleApiClient client = this.clientRef.get();
            // hasForwarded limits client.a(this) to one call, made only when there is a
            // transformer and the client is still reachable.
            if (!this.hasForwarded && this.transformer != null && client != null) {
                client.a(this);
                this.hasForwarded = true;
            }
            // A recorded failure takes precedence, and the pending result then never receives this
            // callback.
            if (this.failureStatus != null) {
                propagateFailure(this.failureStatus);
            } else if (this.pendingResult != null) {
                this.pendingResult.setResultCallback(this);
            }
        }
    }

    final void setFailedResult(Status status) {
        synchronized (syncToken) {
            this.failureStatus = status;
            propagateFailure(this.failureStatus);
        }
    }

    private final void propagateFailure(Status status) {
        synchronized (syncToken) {
            if (transformer != null) {
                // Example: status S becomes transformFailure(S) and goes to nextResult, repeating
                // down the chain until an instance without a transformer gives it to its listener.
                status = this.transformer.transformFailure(status);
                Preconditions.checkNotNull(status, "onFailure must not return null");
                this.nextResult.setFailedResult(status);
            } else if (canDeliver()) {
                this.resultListener.onFailure(status);
            }
        }
    }

    final void clearListener() {
        this.resultListener = null;
    }

    @GuardedBy("mSyncToken")
    private final boolean canDeliver() {
        GoogleApiClient apiClient = this.clientRef.get();
        return (this.resultListener == null || apiClient == null) ? false : true;
    }

    static void releaseResult(Result result) {
        if (result instanceof Releasable) {
            try {
                ((Releasable) result).release();
            } catch (RuntimeException e) {
                String valueOf = String.valueOf(result);
                // Release failures are logged and swallowed, so they cannot break the delivery
                // path that called this method.
                Log.w("TransformedResultImpl", new StringBuilder(valueOf.length() + 18).append("Unable to release ").append(valueOf).toString(), e);
            }
        }
    }
}
