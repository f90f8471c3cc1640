/*
 * Abstract method bound to a ListenerHolder. Subclasses run execute against a client and complete
 * a Void task, and clearListener drops the holder's reference to the listener.
 */
package com.example;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.Api;

import android.os.RemoteException;

public abstract class ListenerMethod<A extends Api.AnyClientKey, L>
{
    protected abstract void execute(A client, TaskCompletionSource<Void> taskSource) throws RemoteException;

    private Feature[] features;

    private ListenerHolder<L> listenerHolder;

    private boolean resolved;

    protected ListenerMethod(ListenerHolder<L> listenerHolder)
    {
        this.listenerHolder = listenerHolder;
    }

    /**
     * Removes the reference to the listener.
     */
    public void clearListener()
    {
        // Only the holder's reference is cleared, so notifications delivered afterwards go to the
        // notifier's onNotifyFailed instead of a listener.
        listenerHolder.clear();
    }

    public Feature[] getRequiredFeatures()
    {
        return this.features;
    }

    public final boolean isResolved()
    {
        return this.resolved;
    }

}
