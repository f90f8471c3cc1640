package com.example;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Looper;
import android.os.Message;

/**
 * Holds a listener and delivers notifications to it on the thread of the given
 * {@link Looper}. {@link #clear()} drops the reference to the listener.
 */
public final class ListenerHolder<L>
{
    private final ListenerHandler handler;
    /**
     * Volatile, so a clear on any thread is seen by delivery on the looper thread.
     */
    private volatile L listener;
    private final ListenerKey<L> key;

    /**
     * Create a new ListenerHolder that forwards callbacks on the given {@link Looper}.
     */
    ListenerHolder(Looper looper, L listener, String name)
    {
        this.handler = new ListenerHandler(looper);
	// The listener must be non-null and the name non-empty. The key pairs the listener's identity
	// with that name.
	this.listener = Preconditions.checkNotNull(listener, "Listener must not be null");
	this.key = new ListenerKey<L>(listener, Preconditions.checkNotEmpty(name));
    }

    /**
     * Runs the specified {@link Notifier} on the listener.
     *
     * @param unsafePrinter A {@link Notifier} to run on the listener.
     */
    public final void notifyListener(Notifier<? super L> unsafePrinter)
    {
        Preconditions.checkNotNull(unsafePrinter, "Notifier must not be null");
        // What 1 is the only message handleMessage accepts. Delivery happens later, on the looper
        // thread.
        Message message =  handler.obtainMessage(1, unsafePrinter);
        handler.sendMessage(message);
    }

    /**
     * Removes the reference to the listener.
     */
    public final void clear()
  {
    listener = null;
  }

    /**
     * Returns the key of the listener.
     */
    public final ListenerKey<L> getListenerKey()
    {
        return key;
    }

    final void deliverNotification(Notifier<? super L> unsafePrinter)
    {
        // Read once into a local, so a concurrent clear cannot null it between the check and the
        // call.
        L itemCopy = listener;
        if (itemCopy == null)
	{
            // After clear, every pending notifier gets onNotifyFailed instead of the listener
            // call.
            unsafePrinter.onNotifyFailed();
        }
	else
	{
            try
	    {
                unsafePrinter.notifyListenerItem(itemCopy);
            }
	    catch (RuntimeException e)
	    {
                // The notifier learns of the failure, then the exception still propagates to the
                // looper.
                unsafePrinter.onNotifyFailed();
                throw e;
            }
        }
    }

    public static final class ListenerKey<L>
    {
	private final L listener;
	private final String listenerId;

        ListenerKey(L listener, String listenerId)
	{
            this.listener = listener;
            this.listenerId = listenerId;
        }

        public final boolean equals(Object userObject)
	{
            boolean equal = true;
            if (this == userObject)
	    {
		return equal;
            }

	    if (!(userObject instanceof ListenerKey))
	    {
	        equal = false;
            }
	    else
	    {
	        ListenerKey otherListenerKey = (ListenerKey) userObject;
                // Listeners compare by identity, not equals, matching identityHashCode in
                // hashCode.
                if (this.listener != otherListenerKey.listener || !this.listenerId.equals(otherListenerKey.listenerId))
		{
                    equal = false;
                }
               }
            return equal;
        }

        public final int hashCode()
	{
            return System.identityHashCode(this.listener) * 31 + this.listenerId.hashCode();
        }
    }

    public interface Notifier<L>
    {
        void notifyListenerItem(L listener);

        void onNotifyFailed();
    }

    final class ListenerHandler extends Handler
    {
        public ListenerHandler(Looper looper)
	{
            super(looper);
        }

        public final void handleMessage(Message message)
	{
            // Any other message code fails this check.
            Preconditions.checkState(message.what == 1);
            deliverNotification(((Notifier) message.obj));
        }
    }

}
