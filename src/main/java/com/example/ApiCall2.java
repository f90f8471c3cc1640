/*
 * Abstract call whose subclasses run against a client of type A and complete a Boolean task
 * source.
 */
package com.example;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.Api;

import android.os.RemoteException;

public abstract class ApiCall2<A extends Api.AnyClientKey, L>
{
    protected abstract void execute(A client, TaskCompletionSource<Boolean> taskSource) throws RemoteException;
}
