package com.example;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Listener that removes a {@link PendingResult} from a {@link PendingResultRegistry}
 * when its status arrives.
 */
final class ResultRemover
implements PendingResult.StatusListener
{
    private final PendingResultRegistry registry;
    private final BasePendingResult result;

    ResultRemover(PendingResultRegistry registry, BasePendingResult result)
    {
	this.registry = registry;
	this.result = result;
    }

    @Override
    public final void onStatus(Status status)
    {
	// The entry is removed whatever the status, so the result no longer receives cancellation from
	// this registry.
	this.registry.pendingResults.remove(this.result);
    }
}
