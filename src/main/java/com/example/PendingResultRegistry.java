/*
 * Keeps weakly referenced pending results and task sources, each with a flag, and fails them in
 * bulk with a status. A result removes itself through its ResultRemover once its status arrives.
 * cancelNonForced uses the manager's cancelled status, and cancelAll uses the connection-lost
 * status.
 */
package com.example;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tracks pending results and task sources that have yet to complete, so that they can be
 * failed with a status.
 */
public final class PendingResultRegistry
{
    /**
     * Weak keys let an abandoned result be garbage-collected without explicit removal. The
     * synchronized wrapper guards single calls but not iteration, which is why cancelWithStatus
     * locks the map itself while copying.
     */
    final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(
	new WeakHashMap<BasePendingResult<?>, Boolean>());

    /**
     * Same structure for task sources; it is read by hasPending and cancelWithStatus.
     */
    private final Map<TaskCompletionSource<?>, Boolean> pendingTasks =
	Collections.synchronizedMap(new WeakHashMap<TaskCompletionSource<?>, Boolean>());

    final void addPendingResult(BasePendingResult<? extends Result> pending, boolean useStatus)
    {
	this.pendingResults.put(pending, useStatus);
	// The remover deletes this result from pendingResults when its status arrives, so finished
	// results are not failed again later.
	pending.setStatusListener(new ResultRemover(this, pending));
    }

    final boolean hasPending()
    {
	return !pendingResults.isEmpty()
	|| !pendingTasks.isEmpty();
    }

    /**
     * Fails only the entries that were registered with {@code true}.
     */
    public final void cancelNonForced()
    {
	cancelWithStatus(false, GoogleApiManager.CANCELLED_STATUS);
    }

    /**
     * Fails all registered entries.
     */
    public final void cancelAll()
    {
	cancelWithStatus(true, PendingResultRegistry2.connectionLostStatus);
    }

    private final void cancelWithStatus(boolean force, Status cancellationStatus)
    {

	Map<BasePendingResult<?>, Boolean> copyResults;
	// Each map is copied under its own lock and the copy is walked outside it, so removals during
	// the walk, such as by ResultRemover, cannot disturb the iteration.
	synchronized (pendingResults)
	{
	    copyResults = new HashMap<BasePendingResult<?>, Boolean>(pendingResults);
	}
	Map<TaskCompletionSource<?>, Boolean> copyTasks;
	synchronized (pendingTasks)
	{
	    copyTasks = new HashMap<TaskCompletionSource<?>, Boolean>(pendingTasks);
	}

	Iterator<Map.Entry<BasePendingResult<?>, Boolean>> resultIterator = copyResults.entrySet().iterator();
	while (resultIterator.hasNext())
	{
	    Map.Entry<BasePendingResult<?>, Boolean> entry = resultIterator.next();
	    // With force, every entry fails. Otherwise only entries stored with true fail: {a:true,
	    // b:false} fails only a.
	    if (force || entry.getValue().booleanValue()) {
		entry.getKey().e(cancellationStatus);
	    }
	}
	Iterator<Map.Entry<TaskCompletionSource<?>, Boolean>> sourceIterator = copyTasks.entrySet().iterator();
	while (sourceIterator.hasNext())
	{
	    Map.Entry<TaskCompletionSource<?>, Boolean> sourceEntry = sourceIterator.next();
	    if (force || sourceEntry.getValue().booleanValue())
	    {
		// A task source receives the status wrapped in a StatusException.
		sourceEntry.getKey().d(new StatusException(cancellationStatus));
	    }
	}
    }
}
