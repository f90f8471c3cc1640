/*
 * Minimal BasePendingResult bound to a GoogleApiClient, used by PendingResults to hold an already
 * known status.
 */
package com.example;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * A {@link BasePendingResult} whose failed result is the status itself.
 */
public class PendingResultImpl
extends
    BasePendingResult
{

    public PendingResultImpl(GoogleApiClient client)
    {
	super(client);
    }

    /**
     * The status is returned directly, so the failure result and its status are the same object.
     */
    @Override
    protected Result f(Status status)
    {
        return status;
    }
}
