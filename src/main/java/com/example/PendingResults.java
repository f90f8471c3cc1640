/*
 * Factory for a PendingResult that is already complete: the given status is set on a new
 * PendingResultImpl before it is returned.
 */
package com.example;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResults
{
    public static PendingResult<Status> createImmediate(Status status, GoogleApiClient googleApiClient)
    {
	// A null status fails here, before any pending result is created.
	Preconditions.checkNotNull(status, "Result must not be null");
	BasePendingResult<Status> pendingResult = new PendingResultImpl(googleApiClient);
	((BasePendingResult) pendingResult).e((Result) status);
	return pendingResult;
    }
}
