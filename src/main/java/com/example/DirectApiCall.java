/*
 * Task that runs one ApiMethod against the gateway's client and routes failures into that method's
 * own result. Runtime exceptions become a failed Status, and addTo passes the method itself to the
 * registry with the success flag.
 */
package com.example;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

public final class DirectApiCall<A extends ApiCalls.ApiMethod<? extends Result, Api.AnyClientKey>> extends ApiTask {

    private final A apiCall;

    public DirectApiCall(int method, A builder) {
        super(method);
        apiCall = builder;
    }

    @Override
    public final void run(GoogleApiManager.ClientCallbacks<?> gateway)
            throws DeadObjectException {
        try {
            apiCall.run(gateway.getClient());
        } catch (RuntimeException e) {
            reportException(e);
        }
    }

    @Override
    public final void reportFailure(Status status) {
        apiCall.setFailedResult(status);
    }

    // fails the call with status 10 and the exception's class name and message
    @Override
    public final void reportException(RuntimeException exception) {
        String simpleName = exception.getClass().getSimpleName();
        String localizedMessage = exception.getLocalizedMessage();
        // The buffer capacity is the name length, plus 2 for ": ", plus the message length; an
        // IllegalStateException with message "closed" gives "IllegalStateException: closed", and a
        // null message appears as "null".
        reportFailure(new Status(10, new StringBuilder((String.valueOf(simpleName).length() + 2) + String.valueOf(localizedMessage).length()).append(simpleName).append(": ").append(localizedMessage).toString()));
    }

    @Override
    public final void addTo(PendingResultRegistry registry, boolean successful) {
        registry.add(apiCall, successful);
    }
}
