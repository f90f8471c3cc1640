/*
 * Base for api calls whose outcome is delivered through a TaskCompletionSource rather than a
 * pending result. Subclasses implement doExecute, run turns each error from it into a task
 * exception, and addTo registers nothing.
 */
package com.example;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

// api call whose failures and exceptions complete a task source
abstract class CompletableApiCall<T> extends FeatureRequestTask {

    protected final TaskCompletionSource<T> completionSource;

    public CompletableApiCall(int method, TaskCompletionSource<T> source) {
        super(method);
        this.completionSource = source;
    }

    @Override
    public void reportFailure(Status status) {
        // Wrapping the status in StatusException lets the task's exception carry the Status.
        completionSource.setException(new StatusException(status));
    }

    @Override
    public void reportException(RuntimeException exception) {
        completionSource.setException(exception);
    }

    @Override
    public void addTo(PendingResultRegistry registry, boolean successful) {
        // ignore
    }

    @Override
    public final void run(GoogleApiManager.ClientCallbacks<?> gateway)
            throws DeadObjectException {
        try {
            doExecute(gateway);
        } catch (DeadObjectException deadObject) {
            // A dead binder fails the task and is also rethrown so the caller sees the lost
            // connection; any other RemoteException only fails the task.
            reportFailure(ApiTask.access$1400(deadObject));
            throw deadObject;
        } catch (RemoteException remoteException) {
            reportFailure(ApiTask.access$1400(remoteException));
        } catch (RuntimeException runtimeException) {
            reportException(runtimeException);
        }
    }

    protected abstract void doExecute(GoogleApiManager.ClientCallbacks<?> gateway) throws RemoteException;
}
