/*
 * Splits outcomes into onSuccess and onFailure; onResult is left for subclasses to implement.
 */
package com.example;

import com.google.android.gms.common.api.Status;

public abstract class ResultCallbackAdapter<R extends Result> implements ResultCallback2<R>
{
    public abstract void onSuccess(R result);

    public abstract void onFailure(Status status);
}
