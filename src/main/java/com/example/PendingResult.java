package com.example;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

/**
 * A not yet complete result of an API call.
 */
public abstract class PendingResult<R extends Result> {


    /**
     * Receives the status once one is set. ResultRemover uses it to drop the result from a
     * PendingResultRegistry.
     */
    public interface StatusListener
    {
        void onStatus(Status status);
    }

    /**
     * Sets the callback that receives the result.
     *
     * @param callback The callback that will receive the result.
     */
     public abstract void setResultCallback(ResultCallback2<? super R> callback);

    /**
     * Waits for the result.
     *
     * @param timeSpan               The time to wait for the result to become available.
     * @param unit                   The time unit in which {@code timeSpan} is expressed.
     */
    public abstract R await(long timeSpan, TimeUnit unit);

    /**
     * Cancels the pending call.
     */
    public abstract void cancel();

    /**
     * Returns whether the call has been canceled.
     */
    public abstract boolean isCanceled();

    /**
     * @throws java.lang.UnsupportedOperationException unless overridden.
     */
    public Integer getSequenceKey()
    {
      // Callers must not rely on a sequence key unless the subclass provides one.
      throw new UnsupportedOperationException();
    }

    /**
     * @throws java.lang.UnsupportedOperationException unless overridden.
     */
    public void setStatusListener(StatusListener listener)
    {
      // Setting a listener on a subclass that keeps this default throws instead of registering.
      throw new UnsupportedOperationException();
    }
}
