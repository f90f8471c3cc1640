package com.example;

import com.google.android.gms.common.api.Status;

/**
 * Callback that passes the status of a received {@link StatusResult} on to a result sink.
 */
final class PendingResultCallback extends ResultCallbackStub {

    private final ApiResults.ResultSink<Status> statusCallback;

    public PendingResultCallback(ApiResults.ResultSink<Status> statusCallback) {
        this.statusCallback = statusCallback;
    }

    /**
     * Unwraps the StatusResult and hands only its Status to the sink; the wrapper is not kept.
     */
    @Override
    public final void onResult(StatusResult statusResult) {
        statusCallback.setResult(statusResult.getStatus());
    }

}
