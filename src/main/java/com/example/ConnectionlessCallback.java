/*
 * Handles the result of an availability check by filling the shared connectionless state's error
 * map under its lock, then calling the completion callback. A successful task maps every
 * instance's key to SUCCESS. An AvailabilityException yields per-instance results, rewritten where
 * the state chooses to cancel. Any other failure is logged and leaves an empty map. Once the state
 * reports connected, the results are merged into storedErrors, and if there is no failure, pending
 * work is cancelled and waiting threads are woken.
 */
package com.example;

import android.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Collects the availability results of the API instances into the connectionless state
 * and signals waiting threads once the state is connected.
 */
final class ConnectionlessCallback
implements OnCompleteListener<Map<ApiKey<?>, String>>
{
    private CompletionCallback callback;
    private ConnectionlessState state;

    final void cancel()
    {
	callback.onComplete();
    }

    @Override
    public final void onComplete(Task<Map<ApiKey<?>, String>> task)
    {
        // The state is shared with waiting threads, so every step runs under its lock, and the
        // finally block releases the lock even if a step throws.
        this.state.lock.lock();
	try
	{
            // If the state is no longer running, the task result is ignored and only the callback
            // runs.
            if (!this.state.running)
	    {
		callback.onComplete();
            }
	    else
	    {
                if (task.isSuccessful())
		{
                    this.state.errors = new ArrayMap(this.state.instances.size());
                    Iterator<ApiInstance> instanceIterator = this.state.instances.values().iterator();
                    while (instanceIterator.hasNext())
		    {
                        ApiInstance<?> apiInstance = instanceIterator.next();
                        this.state.errors.put(apiInstance.getApiKey(), ConnectionResult.SUCCESS);
                    }
                }
		else if (task.getException() instanceof AvailabilityException)
		{
                    AvailabilityException availabilityException = (AvailabilityException) task.getException();
                    if (this.state.reportAllErrors)
		    {
                        this.state.errors = new ArrayMap<ApiKey<?>, ConnectionResult>(this.state.instances.size());
                        Iterator<ApiInstance> issueIterator = this.state.instances.values().iterator();
                        while (issueIterator.hasNext())
			{
                            ApiInstance<?> apiInstance = issueIterator.next();
                            ApiKey<?> apiKey = apiInstance.getApiKey();
                            ConnectionResult connectionResult = availabilityException.getConnectionResult(apiInstance);
                            // An instance the state chooses to cancel is recorded with a
                            // ConnectionResult built from code 16 instead of its own result.
                            if (state.shouldCancel(apiInstance, connectionResult))
			    {
                                this.state.errors.put(apiKey, new ConnectionResult(16));
                                continue;
                            }
                            this.state.errors.put(apiKey, connectionResult);
                        }
                    }
		    else
		    {
                        // Without reportAllErrors, the map returned by the exception is used as
                        // the errors map.
                        this.state.errors = availabilityException.getConnectionResults();
                    }
                }
		else
		{
                    Log.e((String) "ConnectionlessGAC", (String) "Unexpected availability exception", (Throwable) task.getException());
                    // An empty map keeps errors non-null, so the putAll below always has a map to
                    // merge.
                    this.state.errors = Collections.emptyMap();
                }
                if (this.state.isConnected())
		{
                    this.state.storedErrors.putAll(this.state.errors);
                    // Waiters are signalled only when no failure is recorded; otherwise the errors
                    // stay merged in storedErrors and nothing is woken.
                    if (this.state.getFailure() == null) {
                        this.state.cancelPending();
                        this.state.finishWaiting();
                        this.state.condition.signalAll();
                    }
                }
                callback.onComplete();
                return;
            }
        } finally {
            this.state.lock.unlock();
        }
    }

}
