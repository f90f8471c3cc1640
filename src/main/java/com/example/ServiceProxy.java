/*
 * Base for the LocationService proxy: it wraps a remote binder and its interface descriptor,
 * starts each request parcel with the descriptor token, and offers blocking, reply-returning and
 * one-way transactions. Each transact method recycles the request parcel on every outcome, so
 * callers must not touch it afterwards.
 */
package com.example;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface {

    private final IBinder value;
    private final String interfaceDescriptor;

    protected ServiceProxy(IBinder value, String interfaceDescriptor) {
        this.value = value;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.value;
    }

    protected final void transactVoid(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.value.transact(code, data, reply, 0);
            // readException rethrows any exception the service wrote, and the finally block still
            // recycles both parcels.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    protected final void transactOneWay(int code, Parcel data) throws RemoteException {
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY: the call returns without waiting, so there is no
            // reply parcel and no remote exception to read.
            this.value.transact(code, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    protected final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply;

        reply = Parcel.obtain();
        try {
            value.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException re) {
            // A failed transact or readException leaves the reply unused, so it is recycled before rethrowing.
            reply.recycle();
            throw re;
        } finally {
            data.recycle();
        }

        // The caller owns the returned reply and must recycle it after reading, as getLastLocation
        // does.
        return reply;
    }

    protected final Parcel newRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.interfaceDescriptor);
        return request;
    }

}
