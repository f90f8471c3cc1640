/*
 * Base for binder objects that receive calls. The constructor attaches this object under its
 * descriptor, and onTransact checks the interface token on ordinary calls before handing the
 * transaction to onSpecificTransact, which subclasses override and which returns false by default.
 */
package com.example;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

    private static Listener defaultImpl = null;

    protected RemoteStub(String interfaceDescriptor) {
        // attachInterface lets queryLocalInterface return this object to callers in the same
        // process instead of a proxy.
        this.attachInterface(this, interfaceDescriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        if(code > 0xFFFFFF) {       // codes above the last call transaction are system transactions
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface throws SecurityException when the caller's token does not match
            // this descriptor.
            data.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        }

        // A system transaction that the base class does not handle still reaches
        // onSpecificTransact.
        return handled || this.onSpecificTransact(code, data, reply, flags);
    }

    protected boolean onSpecificTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

}
