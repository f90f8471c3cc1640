/*
 * Runnable executed on the transform pool that applies the transformer to a result and posts the
 * outcome to the TransformedResultImpl's handler. Whether or not the transform succeeds, the
 * finally block resets BasePendingResult.aGX to false, releases the input result and, if the
 * client is still reachable, passes the TransformedResultImpl to the client's b method.
 */
package com.example;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

final class TransformTask implements Runnable {
    private final Result result;
    private final TransformedResultImpl transformed;

    TransformTask(TransformedResultImpl transformed, Result result) {
        this.transformed = transformed;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            // aGX is true only while the transform runs on this thread; finally resets it even if
            // transform throws.
            BasePendingResult.aGX.set(Boolean.valueOf(true));
            PendingResult transform = (PendingResult) this.transformed.transformer.transform(this.result);
            // message 0 carries the transformed pending result
            this.transformed.handler.sendMessage(
                    this.transformed.handler.obtainMessage(0, transform));
        } catch (RuntimeException e) {
            // message 1 carries the exception thrown by the transform
            this.transformed.handler.sendMessage(
                    this.transformed.handler.obtainMessage(1, e));
        } finally {
            BasePendingResult.aGX.set(Boolean.valueOf(false));
            TransformedResultImpl.releaseResult(this.result);
            GoogleApiClient googleApiClient = (GoogleApiClient) this.transformed.clientRef.get();
            if (googleApiClient != null) {
                googleApiClient.b(this.transformed);
            }
        }
    }
}
