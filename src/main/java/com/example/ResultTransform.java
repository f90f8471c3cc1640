/*
 * Maps a result to another pending result; a failure status passes through unchanged unless
 * transformFailure is overridden.
 */
package com.example;

import com.google.android.gms.common.api.Status;

public abstract class ResultTransform<R extends Result, S extends Result>
{
    public abstract PendingResult<S> transform(R result);

    public Status transformFailure(Status status)
    {
	return status;
    }
}
